/*
 * Value type naming a fallback codec that is always "vp8".
 */
package app.rtc.media;

public final class BackupVideoCodec {
    public final String codec;

    public BackupVideoCodec() {
        this.codec = "vp8";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not a BackupVideoCodec, null included, becomes null here and so
        // compares unequal.
        BackupVideoCodec backupVideoCodec = obj instanceof BackupVideoCodec ? (BackupVideoCodec) obj : null;
        // Only codec is compared, and every instance holds "vp8", so any two instances are equal.
        if (backupVideoCodec == null || !this.codec.equals(backupVideoCodec.codec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The always-null encoding adds nothing, leaving two factors of 31.
        int hashCode = this.codec.hashCode() * 961;
        Boolean bool = Boolean.TRUE;
        // Boolean.TRUE.hashCode() is 1231, so every instance hashes to "vp8".hashCode() * 961 +
        // 1231, which matches equals.
        return bool.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "BackupVideoCodec(codec=" + this.codec + ", encoding=null, simulcast=true)";
    }
}
