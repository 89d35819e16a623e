/*
 * Coroutine body that rejects a sign-in without pseudonym or password: it publishes
 * AuthState.Error with the fixed French text saying both are required, then clears loading and
 * busy. invoke builds a new instance through create and runs it immediately with Unit.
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

public final class MissingCredentialsCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;

    public MissingCredentialsCoroutine(AuthViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MissingCredentialsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MissingCredentialsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        // The error is set first so the message is already present when loading turns false.
        this.viewModel.authStateFlow.setValue(new AuthState.Error("Pseudonyme et mot de passe requis"));
        this.viewModel.loadingStateFlow.setValue(false);
        this.viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
