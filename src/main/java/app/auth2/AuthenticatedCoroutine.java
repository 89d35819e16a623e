/*
 * Coroutine body that records a successful sign-in on an AuthViewModel: it clears the loading
 * flag, publishes AuthState.Authenticated and then runs onSuccess. invoke builds a new instance
 * through create for the given continuation and runs it at once with Unit, so each launch gets its
 * own object.
 */
package app.auth2;

import com.cyvofen.govchat.core.model.AuthState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import gj.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import oj.Function0;
import oj.Function2;
import v.e0_2;
import kotlin.Unit;

public final class AuthenticatedCoroutine extends SuspendLambda implements Function2 {
    public final Function0 onSuccess;
    public final AuthViewModel viewModel;

    public AuthenticatedCoroutine(AuthViewModel viewModel, Function0 onSuccess, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthenticatedCoroutine(this.viewModel, this.onSuccess, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthenticatedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        // Loading is cleared before the state changes, and onSuccess runs only after both flows
        // hold their new values.
        this.viewModel.loadingStateFlow.setValue(false);
        this.viewModel.authStateFlow.setValue(AuthState.Authenticated.INSTANCE);
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
