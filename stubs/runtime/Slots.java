// Bridge: Composer.Companion under the name runtime.Slots; EMPTY holds the real Composer.Empty (compared with the real rememberedValue()).
package runtime;

public final class Slots {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private Slots() {
    }
}
