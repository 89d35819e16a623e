// Bridge: minified name for androidx.compose.runtime.Composer (ComposerImpl as the code uses it); the wrapper composer that hands every call on to the real one.
package l2;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;

/**
 * The one composer object the decompiled code sees. wrap(real) makes it; every member names its
 * real counterpart. S and T are refreshed after each call, so a read sees the state left by the
 * call before it (S after startReusableNode, T before createNode).
 */
public class r_2 extends runtime.UiComposer {
    /** getInserting(). */
    public boolean S;
    /** getCompoundKeyHash() as an unsigned long: Long.hashCode(T) is the real key hash. */
    public long T;

    protected r_2(androidx.compose.runtime.Composer real) {
        super(real);
        sync();
    }

    /** The wrapper for a composer: the composer itself when it already is one. */
    public static r_2 wrap(androidx.compose.runtime.Composer composer) {
        if (composer == null || composer instanceof r_2) return (r_2) composer;
        return new r_2(composer);
    }

    @Override
    protected void sync() {
        super.sync();
        S = inserting;
        T = compoundKeyHash;
    }

    /** startRestartGroup(key). */
    public r_2 Z(int key) { return startRestartGroup(key); }
    /** getSkipping(). */
    public boolean A() { return getSkipping(); }
    /** skipToGroupEnd(). */
    public void R() { skipToGroupEnd(); }
    /** endRestartGroup(). */
    public t1_2 r() { return endRestartGroup(); }
    /** startReplaceGroup(key). */
    public void X(int key) { startReplaceGroup(key); }
    /** end(isNode): endNode() for a node, else endReplaceGroup(). */
    public void p(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    /** rememberedValue(); Composer.Empty comes back as l2.m.a, the sentinel these callers compare with. */
    public Object L() {
        Object v = rememberedValue();
        return v == androidx.compose.runtime.Composer.Companion.getEmpty() ? m.a : v;
    }
    /** updateRememberedValue(value). */
    public void i0(Object value) { updateRememberedValue(value); }
    /** changed(Int). */
    public boolean d(int value) { return changed(value); }
    /** changed(Long). */
    public boolean e(long value) { return changed(value); }
    /** changed(Any?). */
    public boolean f(Object value) { return changed(value); }
    /** changed(Boolean). */
    public boolean g(boolean value) { return changed(value); }
    /** changedInstance(Any?). */
    public boolean h(Object value) { return changedInstance(value); }
    /** consume(CompositionLocal). */
    public Object j(CompositionLocal<?> key) { return consume(key); }
    /** consume(CompositionLocal) for a local held as l2.w2_2. */
    public Object j(w2_2 key) { return consume(key.real); }
    /** currentCompositionLocalMap. */
    public o1_2 l() { return getCurrentCompositionLocalMap(); }
    /** startReusableNode(). */
    public void b0() { startReusableNode(); }
    /** createNode(factory). */
    public void k(Function0<?> factory) { createNode(factory); }
    /** useNode(). */
    public void l0() { useNode(); }
    /** shouldExecute(parametersChanged, flags). */
    public boolean O(int flags, boolean parametersChanged) { return shouldExecute(flags, parametersChanged); }
    /** startDefaults(). */
    public void T() { startDefaults(); }
    /** getDefaultsInvalid(). */
    public boolean y() { return getDefaultsInvalid(); }
    /** endDefaults(). */
    public void q() { endDefaults(); }
}
