/*
 * Coroutine body that returns an AuthViewModel to its waiting state: it calls resetState, then
 * publishes AuthState.Waiting. invoke builds a new instance through create and runs it immediately
 * with Unit.
 */
package app.auth2;

import com.cyvofen.govchat.core.model.AuthState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import gj.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import oj.Function2;
import v.e0_2;
import kotlin.Unit;

public final class WaitingStateCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;

    public WaitingStateCoroutine(AuthViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaitingStateCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WaitingStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        // resetState runs first so that Waiting is the value left in authStateFlow even if the
        // reset writes to that flow.
        this.viewModel.resetState();
        this.viewModel.authStateFlow.setValue(AuthState.Waiting.INSTANCE);
        return Unit.INSTANCE;
    }
}
