/*
 * A one-shot suspend lambda that returns its AuthViewModel to the waiting state. invoke creates a
 * fresh instance holding the same view model and runs invokeSuspend once with Unit. That call runs
 * resetState and then sets authStateFlow to AuthState.Waiting.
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

public final class ResetAuthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;

    public ResetAuthCoroutine(AuthViewModel viewModel1, Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored; the new instance gets only the view model.
        return new ResetAuthCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetAuthCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(value);
        // resetState runs first, so Waiting is the last value this coroutine writes. If resetState
        // itself sets authStateFlow, Waiting replaces that value.
        viewModel.resetState();
        viewModel.authStateFlow.setValue(AuthState.Waiting.INSTANCE);
        return Unit.INSTANCE;
    }
}
