/*
 * Turns values collected from signaling flows into typed events and re-emits them on the
 * SignalingClient's events flow; kind chooses how the value is read and which event wraps it. Each
 * branch suspends if the shared flow's emit suspends and otherwise completes with Unit.
 */
package app.signaling;

import app.work.SignalingClient;

import com.cyvofen.govchat.core.model.IncomingOffer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;

public final class IncomingOfferCollector implements FlowCollector {
    /**
     * Kinds 0 and 1 both expect an IncomingOffer, kinds 2 to 4 a String, and any other value a
     * Pair of String and Boolean; a value of the wrong type fails its cast.
     */
    public final int kind;
    /**
     * Its events field must hold a MutableSharedFlow, since every branch casts it to one.
     */
    public final SignalingClient holder;

    public IncomingOfferCollector(SignalingClient signalingClient, int kind) {
        this.kind = kind;
        this.holder = signalingClient;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                {
                    IncomingOffer incomingOffer = (IncomingOffer) obj;
                    Object emit = ((MutableSharedFlow) holder.events).emit(new OfferReceived(incomingOffer), continuation);
                    // Passing COROUTINE_SUSPENDED back tells the caller this emit is still
                    // waiting; any other result means it finished, so Unit is returned instead.
                    return emit != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emit;
                }
            // Kind 1 does exactly what kind 0 does, wrapping the offer in OfferReceived.
            case 1:
                {
                    IncomingOffer incomingOffer2 = (IncomingOffer) obj;
                    Object emit2 = ((MutableSharedFlow) holder.events).emit(new OfferReceived(incomingOffer2), continuation);
                    return emit2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emit2;
                }
            case 2:
                {
                    String str = (String) obj;
                    Object emit3 = ((MutableSharedFlow) holder.events).emit(new AnswerReceived(str), continuation);
                    return emit3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emit3;
                }
            case 3:
                {
                    String str2 = (String) obj;
                    Object emit4 = ((MutableSharedFlow) holder.events).emit(new IceCandidateReceived(str2), continuation);
                    return emit4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emit4;
                }
            case 4:
                {
                    String str3 = (String) obj;
                    Object emit5 = ((MutableSharedFlow) holder.events).emit(new HangupReceived(str3), continuation);
                    return emit5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emit5;
                }
            default:
                {
                    // The Pair's second component is unboxed, so a null there throws
                    // NullPointerException before anything is emitted.
                    Pair pair = (Pair) obj;
                    String str4 = (String) pair.getFirst();
                    boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
                    Object emit6 = ((MutableSharedFlow) holder.events).emit(new CameraStateReceived(str4, booleanValue), continuation);
                    return emit6 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emit6;
                }
        }
    }
}
