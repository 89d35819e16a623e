/*
 * Packs several unrelated callbacks into one class and picks the branch by an int fixed at
 * construction. apply reads one property of a native object through a long handle, invoke reacts
 * to events tied to a status object h0_2 by posting reports to its handler or setting flags, and a
 * always answers false. Each method reads type on its own, so one value can mean different things
 * in apply and invoke. No state is shared between calls beyond the objects passed in and one
 * static counter.
 */
package signal;

import android.os.Handler;
import android.os.SystemClock;

import f7.p_2;

import i7.f0_2;

import k1.l_2;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.Native;

import s6.j_2;

import w6.a_2;
import w6.b0_2;

import y6.c0_2;
import y6.e0_2;
import y6.h0_2;
import y6.i0_2;
import y6.j0_2;
import y6.m;
import y6.o_2;
import y6.y_2;

public final class NativeDispatcher implements FilterExceptions.ThrowingLongFunction, j_2, y7.g_2 {

    /**
     * apply has cases for 0 to 13 and 23 to 28, invoke for 17 to 20, and each sends every other
     * value to its default branch.
     */
    public final int type;

    public NativeDispatcher(int type) {
        this.type = type;
    }

    /**
     * Ignores all five arguments and returns false whatever type holds.
     */
    @Override
    public boolean a(int i2, int i3, int i4, int i5, int i6) {
        return false;
    }

    // Reads the property selected by type from the native object behind the handle.
    @Override
    public Object apply(long handle) {
        // Types 14 to 22 have no case here, so they, like negatives and values above 28, call the
        // signed pre-key signature getter; each getter receives the raw handle unchanged.
        switch (this.type) {
            case 0:
                return Native.SenderKeyDistributionMessage_GetSerialized(handle);
            case 1:
                return Native.SenderKeyDistributionMessage_GetIteration(handle);
            case 2:
                return Native.SenderKeyDistributionMessage_GetChainId(handle);
            case 3:
                return Native.SenderKeyMessage_GetDistributionId(handle);
            case 4:
                return Native.SenderKeyMessage_GetIteration(handle);
            case 5:
                return Native.SenderKeyMessage_GetCipherText(handle);
            case 6:
                return Native.SenderKeyMessage_GetSerialized(handle);
            case 7:
                return Native.SenderKeyMessage_GetChainId(handle);
            case 8:
                return Native.SignalMessage_GetPqRatchet(handle);
            case 9:
                return Native.SignalMessage_GetSerialized(handle);
            case 10:
                return Native.SignalMessage_GetBody(handle);
            case 11:
                return Native.SignalMessage_GetSenderRatchetKey(handle);
            case 12:
                return Native.SignalMessage_GetMessageVersion(handle);
            case 13:
                return Native.SignalMessage_GetCounter(handle);
            case 23:
                return Native.KyberPreKeyRecord_GetKeyPair(handle);
            case 24:
                return Native.KyberPreKeyRecord_GetId(handle);
            case 25:
                return Native.KyberPreKeyRecord_GetTimestamp(handle);
            case 26:
                return Native.KyberPreKeyRecord_GetSignature(handle);
            case 27:
                return Native.KyberPreKeyRecord_GetSerialized(handle);
            case 28:
                return Native.PreKeyBundle_GetSignedPreKeyId(handle);
            default:
                return Native.PreKeyBundle_GetSignedPreKeySignature(handle);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Types 17 to 20 cast the argument to e0_2 and every other type casts it to c0_2, so
        // passing the wrong object fails with ClassCastException at the cast.
        switch (this.type) {
            case 17:
                e0_2 streamEvent = (e0_2) obj;
                h0_2 connectionStatus = streamEvent.b;
                // Acts only when this event equals the status object's current j and n is set; an
                // event that no longer matches j does nothing.
                if (streamEvent.equals(connectionStatus.j) && connectionStatus.n != null) {
                    l_2 configuration = connectionStatus.p;
                    int frameSize = configuration.b;
                    long durationUs;
                    // Frame count is f divided by frame size, e.g. f = 4096 and size 4 give 1024,
                    // passed with the track's sample rate to J; a size of -1 skips the division
                    // and uses the fixed constant instead.
                    if (frameSize != -1) {
                        long frameCount = ((m) configuration.e).f / frameSize;
                        y_2 track = connectionStatus.t;
                        durationUs = s6.h0_2.J(track.a.getSampleRate(), frameCount);
                    } else {
                        durationUs = -9223372036854775807L;
                    }
                    // Measured on the elapsed-realtime clock, which counts from boot and ignores
                    // wall-clock changes.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - connectionStatus.W;
                    u8.g_2 groupMembershipCheck = connectionStatus.n;
                    int bufferSize = ((m) connectionStatus.p.e).f;
                    long durationMs = s6.h0_2.P(durationUs);
                    f0_2 handlerHolder = ((j0_2) groupMembershipCheck.a).s1;
                    Handler handler = handlerHolder.a;
                    // With no handler the report is dropped; otherwise the Runnable carries buffer
                    // size, P's converted duration and elapsed time.
                    if (handler != null) {
                        handler.post(new o_2(handlerHolder, bufferSize, durationMs, elapsedRealtime));
                        return;
                    }
                    return;
                }
                return;
            case 18:
                e0_2 streamEvent2 = (e0_2) obj;
                // Decremented before the null check, so the static counter drops on every call of
                // this branch even when n is null.
                h0_2.c0.getAndDecrement();
                u8.g_2 groupMembershipCheck2 = streamEvent2.b.n;
                if (groupMembershipCheck2 != null) {
                    int value = streamEvent2.a.a;
                    i0_2 participantDTO = new i0_2();
                    f0_2 handlerHolder2 = ((j0_2) groupMembershipCheck2.a).s1;
                    Handler handler2 = handlerHolder2.a;
                    if (handler2 != null) {
                        // Posts a fresh i0_2 with code 3, or nothing when the handler is null.
                        handler2.post(new o_2(handlerHolder2, participantDTO, 3));
                        return;
                    }
                    return;
                }
                return;
            case 19:
                e0_2 streamEvent3 = (e0_2) obj;
                h0_2 connectionStatus2 = streamEvent3.b;
                // Needs all of: the event is current, n is set and flag O is true; only then is
                // u0's a() called, and a null u0 is skipped.
                if (streamEvent3.equals(connectionStatus2.j)) {
                    u8.g_2 groupMembershipCheck3 = connectionStatus2.n;
                    if (groupMembershipCheck3 != null && connectionStatus2.O) {
                        b0_2 sendDirectContinuation = ((j0_2) groupMembershipCheck3.a).u0;
                        if (sendDirectContinuation != null) {
                            sendDirectContinuation.a();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 20:
                e0_2 streamEvent4 = (e0_2) obj;
                h0_2 connectionStatus3 = streamEvent4.b;
                // Sets flag N only for the current event, leaving it untouched for one that no
                // longer matches j.
                if (streamEvent4.equals(connectionStatus3.j)) {
                    connectionStatus3.N = true;
                    return;
                }
                return;
            default:
                u8.g_2 groupMembershipCheck4 = ((c0_2) obj).a.n;
                if (groupMembershipCheck4 != null) {
                    a_2 roomHolder2 = (j0_2) groupMembershipCheck4.a;
                    p_2 listener;
                    // e0 is read while holding a_3, and that lock is released before listener.c is
                    // taken, so the two locks are never held together here.
                    synchronized (roomHolder2.a_3) {
                        listener = roomHolder2.e0;
                    }
                    if (listener != null) {
                        // Touches the listener's target while holding its lock.
                        synchronized (listener.c) {
                            // getClass throws NullPointerException if f is null, so this call
                            // fails when the listener has no f.
                            listener.f.getClass();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
