/*
 * Coroutine body that publishes a batch of messages into viewModel._messages, then hands the same
 * batch to autoDownloadVoiceMessages and observePendingTransfers. Mode 0 replaces the list. Any
 * other mode builds the new value from the current list and the batch through p_2.J0, inside a
 * compare-and-set loop. invoke creates a fresh instance with create and runs its invokeSuspend
 * once. That call returns without suspending.
 */
package app.chat4;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import oj.Function2;

import gj.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import v.e0_2;

import kotlin.Unit;

import aj.p_2;

public final class AppendItemsLambda extends SuspendLambda implements Function2 {
    public final int mode;

    public final ChatViewModel viewModel;

    public final ArrayList items;

    public AppendItemsLambda(ChatViewModel chatViewModel, ArrayList arrayList, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.viewModel = chatViewModel;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                ArrayList items = this.items;
                return new AppendItemsLambda(this.viewModel, items, continuation, 0);
            }
            default: {
                ArrayList items = this.items;
                return new AppendItemsLambda(this.viewModel, items, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The result of invokeSuspend is discarded, and Unit is returned in both modes.
        Continuation continuation = (Continuation) object2;
        switch (this.mode) {
            case 0: {
                AppendItemsLambda lambda = (AppendItemsLambda) create(object, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                AppendItemsLambda lambda = (AppendItemsLambda) create(object, continuation);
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
                // The caller's ArrayList object itself becomes the flow value; nothing here copies
                // it.
                this.viewModel._messages.setValue(this.items);
                this.viewModel.autoDownloadVoiceMessages(this.items);
                this.viewModel.observePendingTransfers(this.items);
                return Unit.INSTANCE;
            }
            default: {
                object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e0_2.i(object);
                MutableStateFlow mutableStateFlow = this.viewModel._messages;
                Object value;
                // append atomically to the current list
                do {
                    // If another writer changes the value between getValue and compareAndSet, the
                    // set fails. The loop then recomputes from the newer list, so neither update
                    // is lost.
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, p_2.J0((Iterable) value, this.items)));
                // Only the new batch, not the merged list, is passed to these two calls.
                this.viewModel.autoDownloadVoiceMessages(this.items);
                this.viewModel.observePendingTransfers(this.items);
                return Unit.INSTANCE;
            }
        }
    }
}
