/*
 * A suspend lambda that holds an AuthViewModel and a caller-supplied message. invoke creates a
 * fresh instance with both values and runs invokeSuspend once. That call wraps the message in
 * AuthState.Error, publishes it on authStateFlow, then sets loadingStateFlow to false and busy to
 * false.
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

public final class ShowErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;
    public final String message;

    public ShowErrorCoroutine(AuthViewModel viewModel1, String message1,
            Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel1;
        message = message1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Both the view model and the message are passed on, so the copy reports the same text.
        // The scope argument is not stored.
        return new ShowErrorCoroutine(viewModel, message, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowErrorCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(value);
        // The message goes into the error state unchanged; no default text is used here.
        viewModel.authStateFlow.setValue(new AuthState.Error(message));
        viewModel.loadingStateFlow.setValue(Boolean.FALSE);
        viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
