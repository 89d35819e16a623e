// Kinds split from src/main/java/app/webrtc/session/SessionCoroutine.java: 1, 3, 4, 5, 7, 8 and the default (10). No app code constructs them (WebRtcSessionManager builds kind 0 only), and their bodies name classes and members that exist nowhere in the code (CallStatsHolder, SdpBuilder, PermissionRequester, calls.CallRepository, LinkPreviewRepository.fetch, AudioRecorder.finish/onFinished, CallSessionViewModel, ActiveCallState.current, GroupCallViewModel.appContext/reset). Some may be library copies (kind 4 reads a LiveKit-style publication); kept verbatim, not built, until those classes are written.
package app.webrtc.session;

import callbacks.ResultCallback;
import calls.CallRepository;
import callsession.CallSessionUiState;
import callsession.CallSessionViewModel;
import callstate.ActiveCallState;
import app.contacts.ContactUtils;
import permissions.PermissionRequester;
import sdp.SdpBuilder;
import app.gesture.CallStatsHolder;
import android.util.Log;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import result.ResultKt;
import app.audio.AudioRecorder;
import app.audio.RecordingResult;
import app.linkpreview.LinkPreviewData;
import app.linkpreview.LinkPreviewRepository;
import app.notification2.CallNotifications;
import app.calls.AppCore;
import com.cyvofen.govchat.core.model.GroupCallUiState;
import com.cyvofen.govchat.core.services.CallService;
import groupcall.GroupCallViewModel;

// The `switch (kind)` arms as they stood in SessionCoroutine.create() and invokeSuspend():
final class SessionCoroutineUnbuiltKinds {
    /**
     * Selects both the constructor arm in create and the body arm in invokeSuspend, so the same
     * value must be passed to SessionCoroutine as is stored here.
     */
    int kind;
    /**
     * Cast to the type that the chosen kind expects; a target of another type makes that arm throw
     * ClassCastException.
     */
    Object target;

    /**
     * Wraps target and kind in a fresh SessionCoroutine with the given continuation, without
     * reading obj; kinds 5, 7 and any kind without an arm get null.
     */
    Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 1:
                return new SessionCoroutine((CallStatsHolder) target, continuation, 1);
            case 3:
                return new SessionCoroutine((PermissionRequester) target, continuation, 3);
            case 4:
                return new SessionCoroutine((CallRepository) target, continuation, 4);
            case 8:
                return new SessionCoroutine((CallSessionViewModel) target, continuation, 8);
        }
        return null;
    }

    /**
     * Each arm first rethrows a failure carried in obj through throwOnFailure, so a failed result
     * stops the arm before any side effect; no arm suspends, so the suspended marker is fetched
     * but never returned.
     */
    Object invokeSuspend(Object obj) {
        int zero = 0;
        switch (kind) {
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CallStatsHolder holder = (CallStatsHolder) target;
                // The assignment both stores the built value in holder.result and returns it as
                // the coroutine's result.
                return holder.result = SdpBuilder.build(holder.input, holder.config);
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
                // A static call that takes the repository as its argument rather than calling
                // through the instance.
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
            case 7: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // A null recording from finish skips the callback entirely.
                AudioRecorder recorder = (AudioRecorder) target;
                RecordingResult recording = recorder.finish();
                if (recording != null) {
                    // Read into a local once, so the null check and the call use the same callback
                    // even if the field changes in between.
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
                // The display name is computed once, before the update loop, so retries reuse it.
                CallSessionViewModel viewModel = (CallSessionViewModel) target;
                String name = ContactUtils.displayNameOf(viewModel.participant);
                MutableStateFlow state = viewModel.uiState;
                Object value;
                // Compare-and-set loop: it reads the current state, builds a copy with the new
                // name and both flags false, and retries if another writer replaced the value in
                // between, so a concurrent update is not overwritten.
                while (!state.compareAndSet(value = state.getValue(), CallSessionUiState.copy((CallSessionUiState) value, name, false, false, 6))) {}
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The default arm handles every kind without its own case, so any such kind must
                // carry a GroupCallViewModel as target.
                GroupCallViewModel viewModel = (GroupCallViewModel) target;
                String groupId = ((GroupCallUiState) viewModel.uiState.getValue()).getGroupId();
                // An empty group id skips cancelling; otherwise the notification id passed is the
                // group id's hashCode.
                if (groupId.length() > 0) {
                    CallNotifications.INSTANCE.cancelNotification(viewModel.appContext(), groupId.hashCode());
                }
                // touches CallService so its static state is initialized
                MutableSharedFlow events = CallService.callEvents;
                // The group call is stopped before the current call state is cleared and the view
                // model is reset, in that order.
                AppCore.stopGroupCall(viewModel.appContext());
                ActiveCallState.current.setValue(null);
                viewModel.reset();
                return Unit.INSTANCE;
            }
        }
        return null;
    }
}
