/*
 * Coroutine body that reports a missing Internet connection: it publishes AuthState.Error with a
 * fixed French message, then clears loading and busy. invoke builds a new instance through create
 * and runs it immediately with Unit.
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

public final class NoInternetCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;

    public NoInternetCoroutine(AuthViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoInternetCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoInternetCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        // Same order as the other fixed-message errors: state, then loading, then busy.
        this.viewModel.authStateFlow.setValue(new AuthState.Error("Pas de connexion Internet"));
        this.viewModel.loadingStateFlow.setValue(false);
        this.viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
