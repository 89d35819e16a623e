// Bridge: restart scope under the name runtime.RecomposeScope; block reaches the real scope's updateScope (see l2.RecomposeScope).
package runtime;

import androidx.compose.runtime.ScopeUpdateScope;

public class RecomposeScope extends l2.RecomposeScope {
    /** The restart block: called with (composer, changed). */
    public Object block;

    protected RecomposeScope(ScopeUpdateScope real) {
        super(real);
    }

    @Override
    protected Object restartBlock() {
        return block != null ? block : super.restartBlock();
    }
}
