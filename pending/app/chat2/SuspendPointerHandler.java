/*
 * Runs one of two suspending pointer handlers on the given session, picked by kind, and returns
 * either COROUTINE_SUSPENDED unchanged or the unit value zi.y_2.a. first and second are untyped,
 * so their runtime types must match the kind chosen at construction.
 */
package app.chat2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.navigation.IncomingCallCoroutine;

import app.gesture.l1_2;

import app.callflow.a3_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScopeKt;

public final class SuspendPointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object first;
    public final Object second;

    public SuspendPointerHandler(
            int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(t3.y_2 session, Continuation continuation) {
        return switch (this.kind) {
            case 0 -> {
                // kind 0 needs first to be an oj.c_2 and second an l2.g1_2; both are wrapped in
                // d1.q0_2 and run through a3_2.e.
                Object e = a3_2.e(session, new d1.q0_2((oj.c_2) this.first, (l2.g1_2) this.second, null, 3), continuation);
                if (e != fj.a_2.COROUTINE_SUSPENDED) {
                    yield zi.y_2.a;
                }
                yield e;
            }
            default -> {
                // Any other kind runs IncomingCallCoroutine inside coroutineScope and needs first
                // to be a q1.v0_2 and second an app.gesture.l1_2.
                Object e = CoroutineScopeKt.coroutineScope(new IncomingCallCoroutine(session, (q1.v0_2) this.first, (l1_2) this.second, null, 5), continuation);
                if (e != fj.a_2.COROUTINE_SUSPENDED) {
                    yield zi.y_2.a;
                }
                yield e;
            }
        };
    }
}
