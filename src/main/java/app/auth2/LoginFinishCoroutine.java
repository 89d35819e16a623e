/*
 * Coroutine body that ends a login step: it clears the loading flag and busy, then runs onDone.
 * The variant picks one of two private bodies and is carried into every copy by create and invoke,
 * but both bodies perform the same three steps, so any variant gives the same result.
 */
package app.auth2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import gj.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import oj.Function2;
import v.e0_2;
import kotlin.Unit;

public final class LoginFinishCoroutine extends SuspendLambda implements Function2 {
    public final AuthViewModel viewModel;
    public final Function0 onDone;
    /**
     * Only 0 is told apart; any other value, for example 5, is rebuilt by create as 1.
     */
    public final int variant;

    public LoginFinishCoroutine(AuthViewModel viewModel, Function0 onDone, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the variant so it dispatches to the same body; every non-zero value
        // becomes 1.
        switch (this.variant) {
            case 0:
                return new LoginFinishCoroutine(this.viewModel, this.onDone, continuation, 0);
            default:
                return new LoginFinishCoroutine(this.viewModel, this.onDone, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a new instance bound to the given continuation and calls its private body directly
        // with Unit, bypassing the switch in invokeSuspend.
        switch (this.variant) {
            case 0:
                return ((LoginFinishCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend1(Unit.INSTANCE);
            default:
                return ((LoginFinishCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend2(Unit.INSTANCE);
        }
    }

    private final Object invokeSuspend1(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        this.viewModel.loadingStateFlow.setValue(false);
        this.viewModel.busy = false;
        // onDone runs only after both loading and busy are false.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

    private final Object invokeSuspend2(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        this.viewModel.loadingStateFlow.setValue(false);
        this.viewModel.busy = false;
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Path taken when the coroutine is resumed normally: variant 0 goes to invokeSuspend1 and
        // any other value to invokeSuspend2.
        switch (this.variant) {
            case 0:
                return invokeSuspend1(obj);
            default:
                return invokeSuspend2(obj);
        }
    }
}
