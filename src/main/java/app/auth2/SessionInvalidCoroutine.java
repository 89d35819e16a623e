/*
 * Coroutine body that reports an invalid session: it publishes AuthState.Error with a fixed French
 * message and clears the loading flag. invoke builds a new instance through create and runs it
 * immediately with Unit.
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

public final class SessionInvalidCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;

    public SessionInvalidCoroutine(AuthViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SessionInvalidCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SessionInvalidCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        // Only the state and loading change here; busy keeps whatever value it had.
        this.viewModel.authStateFlow.setValue(new AuthState.Error("Session invalide"));
        this.viewModel.loadingStateFlow.setValue(false);
        return Unit.INSTANCE;
    }
}
