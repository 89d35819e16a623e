// Library copies split from src/main/java/app/webrtc/session/SessionCoroutine.java: kinds 6 (a disk LRU cache's cleanup task, as in okhttp's/coil's DiskLruCache: trim, rebuild the journal after 2000 redundant operations, a blackhole sink after a failed rebuild); the real library does this work, so they are not built. No app code constructs these kinds.
package app.webrtc.session;

import peer.PeerSession;
import sinks.DiscardingSink;
import sinks.SinkBuffers;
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
final class SessionCoroutineLibraryCopies {
    int kind;
    Object target;

    Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 6:
                return new SessionCoroutine((PeerSession) target, continuation, 6);
        }
        return null;
    }

    Object invokeSuspend(Object obj) {
        int zero = 0;
        switch (kind) {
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
        }
        return null;
    }
}
