// Bridge: invented name for the runtime facade Updater / RecomposeScopeImplKt / SnapshotStateKt (same roles as l2.s_2), hands on to the real functions.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import l2.a1_2;
import l2.v2_2;

public final class ComposerUtilsKt {
    private ComposerUtilsKt() {
    }

    /** Updater.set(value, block). */
    public static void set(Object value, Composer composer, Object block) {
        NodeUpdater.set(value, composer, block);
    }

    /** Updater.set(value, block). */
    public static void updateNode(Object value, Composer composer, Object block) {
        NodeUpdater.set(value, composer, block);
    }

    /** Updater.set(compositeKeyHash, block). */
    public static void updateKeyHash(Composer composer, int hash, Object block) {
        NodeUpdater.setKeyHash(composer, hash, block);
    }

    /** Updater.reconcile(block). */
    public static void runNodeCheck(Composer composer, Object block) {
        NodeUpdater.verify(composer, block);
    }

    /** Updater.reconcile(block). */
    public static void reconcileNode(Composer composer, Object block) {
        NodeUpdater.verify(composer, block);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value) with the default (structural equality) policy. */
    public static <T> a1_2<T> mutableStateOf(T value) {
        return a1_2.of(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** StateFlow.collectAsState() (context = EmptyCoroutineContext, the default). */
    public static <T> v2_2<T> collectAsState(StateFlow<? extends T> flow, Composer composer) {
        return v2_2.of(SnapshotStateKt.<T>collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1));
    }
}
