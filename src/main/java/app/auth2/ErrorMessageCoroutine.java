/*
 * Coroutine body that reports a failed sign-in from an exception: it clears the loading flag, then
 * publishes AuthState.Error with the exception's message. invoke builds a new instance through
 * create and runs it immediately with Unit.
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

public final class ErrorMessageCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;
    public final Exception error;

    public ErrorMessageCoroutine(AuthViewModel viewModel, Exception error, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorMessageCoroutine(this.viewModel, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        this.viewModel.loadingStateFlow.setValue(false);
        String message = this.error.getMessage();
        // getMessage returns null for an exception built without a message, for example new
        // IOException(); the fixed French fallback is used then, so the Error state never carries
        // null.
        if (message == null) {
            message = "Erreur de connexion";
        }
        this.viewModel.authStateFlow.setValue(new AuthState.Error(message));
        return Unit.INSTANCE;
    }
}
