/*
 * Coroutine body that stores a given list as viewModel._pinned, with both modes doing the same
 * work. create carries viewModel, items, key and mode into a fresh instance. invoke runs that
 * instance's invokeSuspend once and returns Unit. invokeSuspend completes without suspending.
 */
package app.chat4;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import oj.Function2;

import gj.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import v.e0_2;

import kotlin.Unit;

public final class UpdateListLambda extends SuspendLambda implements Function2 {
    public final int mode;

    public final ChatViewModel viewModel;

    public final ArrayList items;

    public final String key;

    public UpdateListLambda(ChatViewModel chatViewModel, ArrayList arrayList, String string, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = chatViewModel;
        this.items = arrayList;
        this.key = string;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                String key = this.key;
                return new UpdateListLambda(this.viewModel, this.items, key, continuation, 0);
            }
            default: {
                String key = this.key;
                return new UpdateListLambda(this.viewModel, this.items, key, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument must be a Continuation, or the cast throws ClassCastException.
        Continuation continuation = (Continuation) object2;
        switch (this.mode) {
            case 0: {
                UpdateListLambda lambda = (UpdateListLambda) create(object, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                UpdateListLambda lambda = (UpdateListLambda) create(object, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2;
        switch (this.mode) {
            case 0: {
                object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e0_2.i(object);
                // The ArrayList object itself becomes the flow value, replacing the previous list
                // rather than merging with it. No copy is made here.
                this.viewModel._pinned.setValue(this.items);
                this.items.size();
                return Unit.INSTANCE;
            }
            default: {
                object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e0_2.i(object);
                // Performs the same full replacement as mode 0.
                this.viewModel._pinned.setValue(this.items);
                this.items.size();
                return Unit.INSTANCE;
            }
        }
    }
}
