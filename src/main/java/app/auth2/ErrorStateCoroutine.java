/*
 * Coroutine body that publishes AuthState.Error with a message supplied by the caller, then clears
 * the loading flag and busy. invoke builds a new instance through create and runs it immediately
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

public final class ErrorStateCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;
    public final String message;

    public ErrorStateCoroutine(AuthViewModel viewModel, String message, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorStateCoroutine(this.viewModel, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        // The caller's string is used as given, with no null fallback as the exception-based error
        // path has; the state is set before loading and busy are cleared.
        this.viewModel.authStateFlow.setValue(new AuthState.Error(this.message));
        this.viewModel.loadingStateFlow.setValue(false);
        this.viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
