/*
 * Coroutine body that reports an unreachable server: it publishes AuthState.Error with a fixed
 * French message asking the user to retry, then clears loading and busy. invoke builds a new
 * instance through create and runs it at once.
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

public final class ServerUnreachableCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;

    public ServerUnreachableCoroutine(AuthViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServerUnreachableCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ServerUnreachableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        this.viewModel.authStateFlow.setValue(new AuthState.Error("Serveur injoignable, r\u00e9essayez"));
        this.viewModel.loadingStateFlow.setValue(false);
        this.viewModel.busy = false;
        return Unit.INSTANCE;
    }
}
