/*
 * Coroutine body that makes one call to the store with the "home" route. create and invoke carry
 * the variant into every new instance; invoke runs the matching private body directly, and
 * invokeSuspend picks the body when the coroutine is resumed. Each body returns Unit after its
 * single store call.
 */
package app.navigation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import gj.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import oj.Function2;
import v.e0_2;
import v8.x_2;
import kotlin.Unit;

/**
 * Coroutine that calls the store with route "home". Variant 0 passes NavOptionsActions(1) and any other variant
 * passes NavOptionsActions(3) (both pop up to "home", inclusive).
 */
public final class HomeNavigateCoroutine extends SuspendLambda implements Function2 {
    public final x_2 store;
    /**
     * Only 0 is told apart; create copies any other value as 1, so variant 4 ends up using
     * NavOptionsActions(3).
     */
    public final int variant;

    public HomeNavigateCoroutine(x_2 store, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new HomeNavigateCoroutine(this.store, continuation, 0);
            default:
                return new HomeNavigateCoroutine(this.store, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Calls the private body directly on the new instance, skipping the switch in
        // invokeSuspend.
        switch (this.variant) {
            case 0:
                return ((HomeNavigateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend1(Unit.INSTANCE);
            default:
                return ((HomeNavigateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend2(Unit.INSTANCE);
        }
    }

    private final Object invokeSuspend1(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        this.store.a("home", new NavOptionsActions(1));
        return Unit.INSTANCE;
    }

    private final Object invokeSuspend2(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        e0_2.i(obj);
        // The NavOptionsActions argument is the only difference between the two bodies.
        this.store.a("home", new NavOptionsActions(3));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                return invokeSuspend1(obj);
            default:
                return invokeSuspend2(obj);
        }
    }
}
