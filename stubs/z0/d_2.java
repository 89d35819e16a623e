// Bridge: minified name for the merged androidx.compose.animation.core facade AnimationSpecKt + InfiniteTransitionKt + AnimationStateKt + SuspendAnimationKt, hands on to the real functions.
package z0;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationStateKt;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.coroutines.CoroutineContext;

/**
 * The three handles are looked up when this class loads, so one missing entry point makes every
 * member fail, where a direct call would fail only where it is made; and a checked exception from
 * a handle reaches the caller wrapped in IllegalStateException, not as itself.
 */
public final class d_2 {
    private d_2() {
    }

    // The Kotlin $default entry points are synthetic (javac does not see them), and
    // infiniteRepeatable's JVM name holds a '-': they are called through method handles.
    private static final MethodHandle TWEEN = find(AnimationSpecKt.class, "tween$default",
            TweenSpec.class, int.class, int.class, Easing.class, int.class, Object.class);
    private static final MethodHandle INFINITE_REPEATABLE = find(AnimationSpecKt.class, "infiniteRepeatable-9IiC70o$default",
            InfiniteRepeatableSpec.class, DurationBasedAnimationSpec.class, RepeatMode.class, long.class, int.class, Object.class);
    private static final MethodHandle ANIMATION_STATE = find(AnimationStateKt.class, "AnimationState$default",
            AnimationState.class, float.class, float.class, long.class, long.class, boolean.class, int.class, Object.class);

    private static MethodHandle find(Class<?> owner, String name, Class<?> returnType, Class<?>... parameterTypes) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(returnType, parameterTypes));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new IllegalStateException(t);
    }

    /** tween(durationMillis, delayMillis, easing) with the caller's default bits. */
    public static TweenSpec r(int durationMillis, int delayMillis, Easing easing, int defaults) {
        try {
            return (TweenSpec) TWEEN.invokeExact(durationMillis, delayMillis, easing, defaults, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** infiniteRepeatable(animation, repeatMode, initialStartOffset) with the caller's default bits. */
    public static InfiniteRepeatableSpec o(DurationBasedAnimationSpec animation, RepeatMode repeatMode, int defaults) {
        try {
            return (InfiniteRepeatableSpec) INFINITE_REPEATABLE.invokeExact(animation, repeatMode, 0L, defaults, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** rememberInfiniteTransition(label). */
    public static InfiniteTransition p(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label). */
    public static d0_2 g(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec animationSpec,
            String label, Composer composer, int changed, int defaults) {
        // The library gives back its own State, while this stub gives a new d0_2 around it, so
        // identity and equality with the library's State object do not hold.
        return new d0_2(InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults));
    }

    /** AnimationState(initialValue, initialVelocity, ...) with the caller's default bits. */
    public static AnimationState b(float initialValue, float initialVelocity, int defaults) {
        try {
            return (AnimationState) ANIMATION_STATE.invokeExact(initialValue, initialVelocity, 0L, 0L, false, defaults, (Object) null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** The MotionDurationScale of a coroutine context (1 when it has none). */
    public static float n(CoroutineContext context) {
        return SuspendAnimationKt.getDurationScale(context);
    }
}
