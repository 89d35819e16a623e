/*
 * A suspend lambda that shows a fixed French server-unreachable error on its AuthViewModel. invoke
 * creates a copy through create and runs its body once with Unit. The body sets the error, sets
 * loadingStateFlow to false and clears busy, with no suspension between these steps.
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

public final class ServerUnreachableCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;

    public ServerUnreachableCoroutine2(AuthViewModel viewModel1, Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the captured view model moves into the copy; the scope value is dropped.
        return new ServerUnreachableCoroutine2(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ServerUnreachableCoroutine2) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through e0_2.i before the state is written. The method always
        // returns Unit.
        e0_2.i(value);
        viewModel.authStateFlow.setValue(new AuthState.Error("Serveur injoignable, réessayez"));
        viewModel.loadingStateFlow.setValue(Boolean.FALSE);
        viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
