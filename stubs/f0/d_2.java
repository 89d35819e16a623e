// Bridge: R8 outline class (compiler-made helper code) in f0; each method does what the inlined Compose/Kotlin code did, on the real APIs.
package f0;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d_2 {
    private d_2() {
    }

    /** Composite key hash write (Updater.set of SetCompositeKeyHash), then Updater.reconcile(block). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void t(int hash, Composer composer, Function2 setHash, Composer composer2, Function1 block) {
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
            composer.updateRememberedValue(Integer.valueOf(hash));
            composer.apply(Integer.valueOf(hash), setHash);
        }
        composer2.apply(kotlin.Unit.INSTANCE, (Function2) (node, unit) -> {
            block.invoke(node);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Ends the open group (endNode when isNode), starts the replace group key, returns its remembered value (Empty as l2.m.a, like l2.r_2.L()). */
    public static Object g(int key, Composer composer, boolean isNode) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        Object v = composer.rememberedValue();
        return v == Composer.Companion.getEmpty() ? l2.m.a : v;
    }

    /** Three group ends in a row, each an endNode when its flag is set, else endReplaceGroup. */
    public static void w(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    public static String x(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }

    public static String j(Object a, Object separator, Object b) {
        return new StringBuilder().append(a).append(separator).append(b).toString();
    }

    /** Data-class hash step: (hash + value.hashCode()) * multiplier. */
    public static int d(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
