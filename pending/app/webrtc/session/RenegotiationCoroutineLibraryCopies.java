// Library copies split from src/main/java/app/webrtc/session/RenegotiationCoroutine.java: kind 1
// (WorkManager's maybeLaunchUnfinishedWorkListener lambda: PackageManagerHelper.setComponentEnabled
// on RescheduleReceiver); the real library does this work, so they are not built. No app code
// constructs these kinds.

import android.content.Context;
import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import receivers.ReceiverToggler;

            default:
                RenegotiationCoroutine coroutine = new RenegotiationCoroutine((Context) target, continuation);
                // Kind 1 takes its flag from the Boolean passed in, not from the old instance.
                coroutine.flag = ((Boolean) obj).booleanValue();
                return coroutine;
            default: {
                RenegotiationCoroutine coroutine = (RenegotiationCoroutine) create((Boolean) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ReceiverToggler.setEnabled((Context) target, RescheduleReceiver.class, flag);
                return Unit.INSTANCE;

    /**
     * flag stays false until create sets it from its Boolean argument.
     */
    public RenegotiationCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.target = context;
    }
