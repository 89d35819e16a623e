/*
 * A Kotlin suspend lambda bound to one AuthViewModel. Each invoke calls create to get a fresh
 * instance with the same view model, then runs its body once with Unit. The body puts a fixed
 * French error message into authStateFlow, sets loadingStateFlow to false and clears busy.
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

/**
 * Reports invalid credentials and clears the loading and busy state.
 */
public final class InvalidCredentialsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;

    public InvalidCredentialsCoroutine(AuthViewModel viewModel1, Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; only the captured view model is carried into the new
        // instance.
        return new InvalidCredentialsCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvalidCredentialsCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to e0_2.i before any state is written. Nothing after it suspends,
        // so the body always finishes in one pass and returns Unit.
        e0_2.i(value);
        viewModel.authStateFlow.setValue(new AuthState.Error("Identifiants incorrects"));
        viewModel.loadingStateFlow.setValue(Boolean.FALSE);
        viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
