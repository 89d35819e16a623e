// Bridge: minified name for androidx.compose.runtime.Composer.Companion; a is Composer.Empty as the wrapper's L() reports it.
package l2;

public final class m {
    /** Composer.Empty: what l2.r_2.L() returns for an empty slot. */
    public static final f_2 a = new f_2();

    private m() {
    }
}
