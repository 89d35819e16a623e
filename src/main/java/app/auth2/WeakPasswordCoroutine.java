/*
 * A one-shot suspend lambda that shows a fixed French error stating an eight-character minimum for
 * the password. No password length is checked here; the message is set whenever the lambda runs.
 * invoke creates a copy and runs its body once, and that body also clears the loading flag and
 * busy.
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

public final class WeakPasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuthViewModel viewModel;

    public WeakPasswordCoroutine(AuthViewModel viewModel1, Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel1;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the view model is copied into the new instance; the scope is ignored.
        return new WeakPasswordCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WeakPasswordCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes to e0_2.i, and the three state writes follow without suspending.
        e0_2.i(value);
        viewModel.authStateFlow.setValue(new AuthState.Error("Le mot de passe doit contenir au moins 8 caractères"));
        viewModel.loadingStateFlow.setValue(Boolean.FALSE);
        viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
