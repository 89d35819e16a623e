package app.webrtc.session;

import android.util.Log;

import app.audio.AudioRecorder;
import app.audio.RecordingResult;

import callbacks.ResultCallback;

import callcontrol.CallServiceControl;

import calls.CallRepository;

import callsession.CallSessionUiState;
import callsession.CallSessionViewModel;

import callstate.ActiveCallState;

import com.cyvofen.govchat.core.model.GroupCallUiState;
import com.cyvofen.govchat.core.services.CallService;

import app.contacts.ContactUtils;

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

import peer.PeerSession;

import permissions.PermissionRequester;

import result.ResultKt;

import app.webrtc3.StreamPeerConnection;

import sdp.SdpBuilder;

import sinks.DiscardingSink;
import sinks.SinkBuffers;

import app.gesture.CallStatsHolder;

/**
 * One coroutine body class for eleven tasks. kind picks the task and target holds its single
 * argument.
 */
public final class SessionCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final Object target;

    public SessionCoroutine(Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps its kind so it runs the same task. Kinds above 9 fall to the default and
        // cast target to GroupCallViewModel.
        switch (kind) {
            case 0:
                return new SessionCoroutine((StreamPeerConnection) target, continuation, 0);
            case 1:
                return new SessionCoroutine((CallStatsHolder) target, continuation, 1);
            case 2:
                return new SessionCoroutine((List) target, continuation, 2);
            case 3:
                return new SessionCoroutine((PermissionRequester) target, continuation, 3);
            case 4:
                return new SessionCoroutine((CallRepository) target, continuation, 4);
            case 5:
                return new SessionCoroutine((LinkPreviewData) target, continuation, 5);
            case 6:
                return new SessionCoroutine((PeerSession) target, continuation, 6);
            case 7:
                return new SessionCoroutine((AudioRecorder) target, continuation, 7);
            case 8:
                return new SessionCoroutine((CallSessionViewModel) target, continuation, 8);
            case 9:
                return new SessionCoroutine((Function0) target, continuation, 9);
            default:
                return new SessionCoroutine((GroupCallViewModel) target, continuation, 10);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 1, 2 and 6 return the body's result. The other cases discard it and return Unit.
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
                // Kind 4 receives Unit as its first argument, not a CoroutineScope.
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
        int kind = this.kind;
        int zero = 0;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    StreamPeerConnection connection = (StreamPeerConnection) target;
                    // Callbacks are cleared before close(), so events raised while closing reach
                    // no handler.
                    if (connection != null) {
                        connection.onStateChanged = null;
                        connection.onIceCandidate = null;
                        connection.onLocalDescription = null;
                        PeerConnection peerConnection = connection.peerConnection;
                        if (peerConnection != null) {
                            peerConnection.close();
                        }
                        // The connection field is nulled and pending ICE candidates are dropped
                        // even when there was no PeerConnection.
                        connection.peerConnection = null;
                        connection.pendingIceCandidates.clear();
                    }
                } catch (Exception e) {
                    // Any failure while closing is logged and swallowed; the coroutine still
                    // completes with Unit.
                    Log.e("WebRtcSessionManager", "PeerConnection close error", e);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CallStatsHolder holder = (CallStatsHolder) target;
                // The built result is stored on the holder and also returned to the caller.
                return holder.result = SdpBuilder.build(holder.input, holder.config);
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Keeps entries whose Pair first value is not in target. An entry that is not a
                // Pair fails the cast.
                Iterable entries = (Iterable) app.contacts.ContactUtilsKt.loadDirectoryEntries();
                List excluded = (List) target;
                ArrayList list = new ArrayList<>();
                for (Object entry : entries) {
                    Object current;
                    Object candidate = current = entry;
                    // contains is a linear search, so the cost grows with entries times excluded
                    // items.
                    if (!excluded.contains(((Pair) current).getFirst())) {
                        list.add(candidate);
                    }
                }
                return list;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((PermissionRequester) target).requestPermission("android.permission.CAMERA");
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CallRepository.handleUpdate((CallRepository) target);
                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                LinkPreviewRepository instance = LinkPreviewRepository.INSTANCE;
                LinkPreviewRepository.fetch((LinkPreviewData) target);
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                PeerSession session = (PeerSession) target;
                synchronized (session) {
                    // The whole body holds the session lock. Nothing runs unless the session is
                    // initialized and not yet closed.
                    if (!session.initialized || session.closed) {
                        return Unit.INSTANCE;
                    }
                    try {
                        // lets javac accept the IOException catch around the Kotlin callee
                        if (false) {
                            throw (IOException) null;
                        }
                        session.cleanUp();
                    } catch (IOException e) {
                        // A failed cleanUp only sets a flag, and the rebuild check below still
                        // runs.
                        session.cleanUpFailed = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // A rebuild happens only at 2000 or more operations, e.g. 1999 skips it
                        // and 2000 rebuilds.
                        if ((session.operationCount >= 2000 ? 1 : zero) != 0) {
                            session.rebuild();
                        }
                    } catch (IOException e) {
                        session.rebuildFailed = true;
                        // After a failed rebuild, later writes go to a sink that discards them.
                        session.writer = SinkBuffers.buffer(new DiscardingSink());
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AudioRecorder recorder = (AudioRecorder) target;
                RecordingResult recording = recorder.finish();
                // A null recording skips the callback. onFinished is read once into a local before
                // its null check.
                if (recording != null) {
                    ResultCallback onFinished = recorder.onFinished;
                    if (onFinished != null) {
                        onFinished.invoke(recording);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CallSessionViewModel viewModel = (CallSessionViewModel) target;
                String name = ContactUtils.displayNameOf(viewModel.participant);
                MutableStateFlow state = viewModel.uiState;
                Object value;
                // Retry loop: if another writer changes the state between read and set, the copy
                // is rebuilt from the new value, so no update is lost.
                while (!state.compareAndSet(value = state.getValue(), CallSessionUiState.copy((CallSessionUiState) value, name, false, false, 6))) {}
                return Unit.INSTANCE;
            }
            case 9: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                GroupCallViewModel viewModel = (GroupCallViewModel) target;
                String groupId = ((GroupCallUiState) viewModel.uiState.getValue()).getGroupId();
                // An empty groupId cancels nothing. Otherwise the notification id is
                // groupId.hashCode().
                if (groupId.length() > 0) {
                    CallNotifications.cancel(viewModel.appContext(), groupId.hashCode());
                }
                // touches CallService so its static state is initialized
                MutableSharedFlow events = CallService.callEvents;
                // Runs after groupId is read from the state. The service stops and the active call
                // is cleared before reset().
                CallServiceControl.stop(viewModel.appContext());
                ActiveCallState.current.setValue(null);
                viewModel.reset();
                return Unit.INSTANCE;
            }
        }
    }
}
