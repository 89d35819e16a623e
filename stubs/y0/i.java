// Bridge: minified name for androidx.compose.animation.AnimatedContentScope (receiver of NavHost destination content); of(scope) gives a real scope under this name.
package y0;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.core.Transition;

public interface i extends AnimatedContentScope {
    /** The scope itself when it is one, else a view that hands on to it. */
    static i of(AnimatedContentScope scope) {
        if (scope == null || scope instanceof i) return (i) scope;
        return new View(scope);
    }

    final class View implements i {
        public final AnimatedContentScope real;

        View(AnimatedContentScope real) {
            this.real = real;
        }

        @Override
        public Transition<EnterExitState> getTransition() {
            return real.getTransition();
        }
    }
}
