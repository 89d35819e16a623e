/*
 * Coroutine body whose kind field selects a task to run on target. Kind 0 tears down a
 * StreamPeerConnection. Kind 2 returns the directory entries whose key is not in an excluded list.
 * Kind 9 calls a Function0 once. invoke makes a fresh copy through create with the same kind and
 * runs its invokeSuspend straight away. Kinds 1, 2 and 6 return that result, and every other kind
 * returns Unit. invokeSuspend throws IllegalStateException for any kind it does not handle.
 */
package app.webrtc.session;

import android.util.Log;

import app.audio.AudioRecorder;
import app.audio.RecordingResult;


import app.calls.AppCore;




import com.cyvofen.govchat.core.model.GroupCallUiState;
import com.cyvofen.govchat.core.services.CallService;


import coroutines.SuspendLambda;

import functions.Function0;
import functions.Function2;

import groupcall.GroupCallViewModel;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import app.linkpreview.LinkPreviewData;
import app.linkpreview.LinkPreviewRepository;

import app.notification2.CallNotifications;

import org.webrtc.PeerConnection;



import result.ResultKt;

import app.webrtc3.StreamPeerConnection;




public final class SessionCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects the task; it is fixed at construction and carried into every copy that create makes.
     */
    public final int kind;
    /**
     * Per-kind input: a StreamPeerConnection, a List of excluded keys, a LinkPreviewData, an
     * AudioRecorder, a Function0 or a GroupCallViewModel. Its runtime type must match the cast for
     * the kind.
     */
    public final Object target;

    public SessionCoroutine(Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps its kind so it runs the same task. Kinds above 9 fall to the default and
        // cast target to GroupCallViewModel; so do kinds 1, 3, 4, 6 and 8, whose arms are in pending/
        // (see invokeSuspend's default).
        switch (kind) {
            case 0:
                return new SessionCoroutine((StreamPeerConnection) target, continuation, 0);
            case 2:
                return new SessionCoroutine((List) target, continuation, 2);
            case 5:
                return new SessionCoroutine((LinkPreviewData) target, continuation, 5);
            case 7:
                return new SessionCoroutine((AudioRecorder) target, continuation, 7);
            case 9:
                return new SessionCoroutine((Function0) target, continuation, 9);
            default:
                return new SessionCoroutine((GroupCallViewModel) target, continuation, 10);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arms differ only in what they return. Kinds 1, 2 and 6 pass on invokeSuspend's
        // result, so kind 2 hands back the filtered list. The other kinds discard the result and
        // return Unit.
        switch (kind) {
            case 0: {
                SessionCoroutine coroutine = (SessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((SessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
            case 3: {
                SessionCoroutine coroutine = (SessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                // Here obj is cast to Unit rather than CoroutineScope. create ignores obj, so only
                // the cast tells the two apart.
                SessionCoroutine coroutine = (SessionCoroutine) create((Unit) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                SessionCoroutine coroutine = (SessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 6:
                return ((SessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                        .invokeSuspend(Unit.INSTANCE);
            case 7: {
                SessionCoroutine coroutine = (SessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                SessionCoroutine coroutine = (SessionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                SessionCoroutine coroutine = (SessionCoroutine) create((CoroutineScope) obj,
                        (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SessionCoroutine coroutine = (SessionCoroutine) create((CoroutineScope) obj,
                        (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The field is copied into a local before the switch. zero is never read.
        int kind = this.kind;
        int zero = 0;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    // A null target skips the whole teardown and still returns Unit.
                    StreamPeerConnection connection = (StreamPeerConnection) target;
                    if (connection != null) {
                        // All three listeners are detached before the native connection is closed.
                        connection.setOnIceConnectionChangeListener(null);
                        connection.setOnIceCandidateListener(null);
                        connection.setOnLocalDescriptionListener(null);
                        PeerConnection peerConnection = connection.getPeerConnection();
                        if (peerConnection != null) {
                            // close runs before dispose, and the field is nulled only after both
                            // succeed. If either throws, the catch below logs the error, the
                            // reference stays set and the queued candidates are kept.
                            peerConnection.close();
                            peerConnection.dispose();
                        }
                        connection.setPeerConnection(null);
                        // Clearing the queue drops any ICE candidates still waiting, so a later
                        // connection on this object starts with none.
                        connection.getQueuedIceCandidates().clear();
                    }
                } catch (Exception e) {
                    Log.e("WebRtcSessionManager", "PeerConnection close error", e);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Each entry must be a kotlin Pair, otherwise the cast below throws
                // ClassCastException. The key is the Pair's first element.
                Iterable entries = (Iterable) app.contacts.ContactUtilsKt.loadDirectoryEntries();
                List excluded = (List) target;
                ArrayList list = new ArrayList<>();
                for (Object entry : entries) {
                    Object current;
                    Object candidate = current = entry;
                    // contains uses equals. For example, entries (a,x) and (b,y) with excluded [a]
                    // give [(b,y)], and an empty excluded list keeps every entry in order.
                    if (!excluded.contains(((Pair) current).getFirst())) {
                        list.add(candidate);
                    }
                }
                return list;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            // Kinds 1, 3 to 8 and 10 (the former default) are built by no app code and name
            // classes that exist nowhere; their bodies are in SessionCoroutineLibraryCopies.java
            // (kind 6) and SessionCoroutineUnbuiltKinds.java under pending/app/webrtc/session/.
            default:
                throw new IllegalStateException("SessionCoroutine kind " + kind + " not written");
        }
    }
}
