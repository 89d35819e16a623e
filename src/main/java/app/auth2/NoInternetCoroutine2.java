/*
 * A one-shot suspend lambda that reports a fixed French no-connection error on its AuthViewModel.
 * invoke builds a fresh copy through create and runs invokeSuspend with Unit. That error state and
 * the cleared loading and busy flags are all written in the same pass.
 */
package app.auth2;

import com.cyvofen.govchat.core.model.AuthState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import v.e0_2;

public final class NoInternetCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;

    public NoInternetCoroutine2(AuthViewModel viewModel1, Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the view model is carried over; the scope passed in is not kept.
        return new NoInternetCoroutine2(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NoInternetCoroutine2) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // e0_2.i receives the resume value before the view model is touched. No suspension point
        // follows.
        e0_2.i(value);
        viewModel.authStateFlow.setValue(new AuthState.Error("Pas de connexion Internet"));
        viewModel.loadingStateFlow.setValue(Boolean.FALSE);
        viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
