/*
 * Starts one of two gesture loops on a pointer input scope using shared scale and offset state.
 * Kind 0 feeds transform events to TransformGestureHandler through c3_2 and a3_2.e, and any other
 * kind passes an ActionLambda built from the same state to z2_2.d. Both return COROUTINE_SUSPENDED
 * unchanged or the unit value.
 */
package app.chat2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.auth.ActionLambda;

import app.callflow.a3_2;
import app.callflow.c3_2;
import app.callflow.z2_2;

import kotlin.coroutines.Continuation;

public final class TransformPointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final l2.f1_2 scale;
    public final l2.a1_2 offset;

    public TransformPointerHandler(l2.f1_2 scale, l2.a1_2 offset,
                                   int i) {
        this.kind = i;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(t3.y_2 scope, Continuation continuation) {
        return switch (this.kind) {
            case 0 -> {
                // A new TransformGestureHandler is built on each invocation and captures this
                // scope, whose size bounds the offset.
                TransformGestureHandler transformListener = new TransformGestureHandler(scope, this.scale, this.offset);
                c3_2 gestureHandler = new c3_2(transformListener, null);
                Object result = a3_2.e(scope, gestureHandler, continuation);
                Object suspended = fj.a_2.COROUTINE_SUSPENDED;
                Object done = zi.y_2.a;
                if (result != suspended) {
                    result = done;
                }
                yield result == suspended ? result : done;
            }
            default -> {
                // ActionLambda kind 16 receives the same scale and offset objects that kind 0
                // hands to TransformGestureHandler.
                ActionLambda doubleTapLambda = new ActionLambda(16, this.scale, this.offset);
                Object result = z2_2.d(scope, doubleTapLambda, null, continuation, 14);
                if (result != fj.a_2.COROUTINE_SUSPENDED) {
                    result = zi.y_2.a;
                }
                yield result;
            }
        };
    }
}
