// Bridge: invented name for androidx.compose.ui.Modifier.Companion; instance = z2.o_2.a (the plain Modifier).
package modifier;

public final class ModifierCompanion {
    public static final z2.o_2 instance = z2.o_2.a;

    private ModifierCompanion() {
    }
}
