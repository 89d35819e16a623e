// Bridge: Composer.Companion under the name l2.Composables; empty holds the real Composer.Empty (compared with the real rememberedValue()).
package l2;

public final class Composables {
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private Composables() {
    }
}
