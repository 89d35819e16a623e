// Bridge: invented name for androidx.compose.animation.core.AnimateAsStateKt (animateFloatAsState), hands on to the real composable.
package animation;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class Animations {
    private Animations() {
    }

    /**
     * animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener), composable;
     * the caller's default mask covers the omitted visibilityThreshold and finishedListener.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static State<Float> animateFloat(float targetValue, AnimationSpec animationSpec, String label, Composer composer,
            int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed,
                defaults);
    }
}
