// Bridge: restart scope (RecomposeScopeImpl as ScopeUpdateScope) under the name l2.RecomposeScope; updateBlock reaches the real scope's updateScope.
package l2;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The decompiled code stores its restart block in a field (updateBlock, block or d) instead of
 * calling updateScope. The real scope gets, at once, a block that reads that field when Compose
 * restarts the scope and calls it with the wrapper composer (l2.r_2) in place of the real one.
 */
public class RecomposeScope implements ScopeUpdateScope {
    public final ScopeUpdateScope real;
    /** The restart block: called with (composer, changed). */
    public Object updateBlock;

    protected RecomposeScope(ScopeUpdateScope real) {
        this.real = real;
        real.updateScope((composer, changed) -> {
            Object block = restartBlock();
            if (block != null) {
                ((Function2) block).invoke(r_2.wrap(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    /** The block that the caller stored, whichever field it used. */
    protected Object restartBlock() {
        return updateBlock;
    }

    @Override
    public void updateScope(Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> block) {
        real.updateScope((composer, changed) -> block.invoke(r_2.wrap(composer), changed));
    }
}
