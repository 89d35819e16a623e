package app.tasks;

import app.call.actions.CallEventCollector;
import app.chat4.MessagePreviewExtractor;
import app.messaging.WebSocketManager2;
import com.cyvofen.govchat.MainActivity;
import gj.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import oj.Function2;
import v.e0_2;

/**
 * Suspend bodies chosen by kind; target is what the body works on. Kind 15 is the app's startup
 * effect (MainContent runs it in LaunchedEffect(Unit) with the activity as target). Kinds 7
 * (RoomCleanupLambda) and 25 (IndexedAction) are not written: their callers do not show what they
 * do.
 */
public final class MultiBodySuspendLambda extends SuspendLambda implements Function2 {
    public final Object target;
    public final int kind;
    public int label;

    public MultiBodySuspendLambda(Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MultiBodySuspendLambda(this.target, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MultiBodySuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 15:
                return startup(obj);
            default:
                throw new IllegalStateException("MultiBodySuspendLambda kind " + this.kind + " is not written");
        }
    }

    private Object startup(Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        MainActivity activity = (MainActivity) this.target;
        switch (this.label) {
            case 0:
                e0_2.i(obj);
                // Opens the realtime connection for a stored account, as the push service does on
                // a push (GovFCMService); nothing else opens it (connect has no caller). Without a
                // stored account it returns at once.
                WebSocketManager2.INSTANCE.coldStart(activity);
                // Plays the alert for each incoming message from someone else while the app is in
                // the foreground (CallEventCollector kind 4 takes the activity as target).
                this.label = 1;
                if (MessagePreviewExtractor.INSTANCE.getIncomingMessages().collect(new CallEventCollector(activity, 4), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                e0_2.i(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
