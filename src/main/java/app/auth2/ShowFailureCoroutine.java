/*
 * Stores an AuthViewModel and a message string, then reports that message as an authentication
 * error when run. invoke goes through create, so every run uses a new instance carrying the same
 * two values. The loading flag and busy are cleared in the same pass that sets the error.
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

public final class ShowFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;
    public final String message;

    public ShowFailureCoroutine(AuthViewModel viewModel1, String message1,
            Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel1;
        message = message1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the view model and message; the scope value is not kept.
        return new ShowFailureCoroutine(viewModel, message, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowFailureCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // e0_2.i takes the resume value first; every step after it runs without suspending, and
        // the method ends by returning Unit.
        e0_2.i(value);
        viewModel.authStateFlow.setValue(new AuthState.Error(message));
        viewModel.loadingStateFlow.setValue(Boolean.FALSE);
        viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
