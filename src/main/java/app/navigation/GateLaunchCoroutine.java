/*
 * Coroutine body that hands a GateInvokeLambda to the AuthViewModel through executeAsync. Its
 * variant is copied by create and invoke and decides whether the lambda gets variant 0, the
 * yubikey key, or 1, the password key. invoke builds a new instance bound to the continuation and
 * runs invokeSuspend with Unit at once.
 */
package app.navigation;

import app.auth2.AuthViewModel;
import app.call2.CallViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import gj.SuspendLambda;
import groupcall.GroupCallViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import oj.Function2;
import v.e0_2;
import v8.x_2;
import app.data.AuthRepository;
import kotlin.Unit;

public final class GateLaunchCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;
    /**
     * Only 0 is told apart; any other value behaves as 1.
     */
    public final int variant;
    public final x_2 store;
    public final AuthRepository gate;
    public final CoroutineScope scope;
    public final CallViewModel session;
    public final GroupCallViewModel navigator;

    public GateLaunchCoroutine(AuthRepository gate, AuthViewModel viewModel, x_2 store, CallViewModel session, GroupCallViewModel navigator, CoroutineScope scope, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.gate = gate;
        this.viewModel = viewModel;
        this.store = store;
        this.session = session;
        this.navigator = navigator;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every non-zero variant is copied as 1, which still leads to the password lambda.
        switch (this.variant) {
            case 0:
                return new GateLaunchCoroutine(gate, viewModel, store, session, navigator, scope, continuation, 0);
            default:
                return new GateLaunchCoroutine(gate, viewModel, store, session, navigator, scope, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing; the variant only matters inside invokeSuspend.
        switch (variant) {
            case 0:
            return ((GateLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
            return ((GateLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                e0_2.i(obj);
                // The store, call view models and scope are forwarded so the lambda can pass them
                // to launchGate; the coroutine returns Unit right after executeAsync without
                // waiting for a result.
                this.viewModel.executeAsync(new GateInvokeLambda(this.store, this.session, this.navigator, this.scope, 0));
                return Unit.INSTANCE;
            default:
                e0_2.i(obj);
                this.viewModel.executeAsync(new GateInvokeLambda(this.store, this.session, this.navigator, this.scope, 1));
                return Unit.INSTANCE;
        }
    }
}
