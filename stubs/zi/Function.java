// Bridge: minified name for kotlin.Function (marker of all function types), extends the real interface.
package zi;

public interface Function<R> extends kotlin.Function<R> {
}
