// Bridge: minified name for androidx.compose.runtime.RecomposeScopeImpl as returned by endRestartGroup; d (the restart block) reaches the real scope's updateScope.
package l2;

import androidx.compose.runtime.ScopeUpdateScope;

public class t1_2 extends runtime.RecomposeScope {
    /** The restart block: called with (composer, changed). */
    public Object d;

    public t1_2(ScopeUpdateScope real) {
        super(real);
    }

    @Override
    protected Object restartBlock() {
        return d != null ? d : super.restartBlock();
    }
}
