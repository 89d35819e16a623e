/*
 * Options value whose instances all equal one another: equals only checks the type, hashCode is a
 * constant, and toString prints fixed null processors and false bypass flags.
 */
package audio2;

public final class AudioProcessorOptions {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProcessorOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines two false hashes, 1237 * 961 + 1237 = 1189994, the same for every instance.
        int i = Boolean.hashCode(false) * 961;
        return Boolean.hashCode(false) + i;
    }

    @Override
    public final String toString() {
        return "AudioProcessorOptions(capturePostProcessor=null, capturePostBypass=false, renderPreProcessor=null, renderPreBypass=false)";
    }
}
