// Bridge: Composer.Companion under the name runtime.Composables; empty holds the real Composer.Empty (compared with the real rememberedValue()).
package runtime;

public final class Composables {
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private Composables() {
    }
}
