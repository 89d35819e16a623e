/*
 * Interface for anything that reports a codec and a name.
 */
package app.rtc.media;

public interface NamedCodec {
    String getCodec();

    String getName();
}
