/*
 * Packs an integer kind and two untyped slots into one object that can act as any of several
 * callback interfaces, and each callback method casts first and second to the types it expects.
 * apply closes a batch and a handle, then returns the batch's release result. onFinished gathers
 * the event time of each flagged event and hands the bundle to a logger. invoke stores a pending
 * format update on a logger, chosen by track type. Only attach and run look at kind, so the
 * constructor arguments must match both the kind and the method the caller will invoke.
 */
package camera.preview;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;

import analytics.EventCollector;
import analytics.EventListener;
import analytics.EventLogger;
import analytics.EventTime;
import analytics.SessionManager;

import app.util.HandleBase;
import app.util.UploadContinuation;

import async.ResultFunction;

import callbacks.CompleterConsumer;

import capture.Batch;

import checks.IndexChecks;

import com.google.android.gms.common.api.internal.g0_2;

import completion.Completer;
import completion.ProgressListener;

import events.EventBundle;

import app.audio2.Logger2;

import futures.PendingResult;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Objects;

import listeners.AsyncStep;
import listeners.ResultHandler;

import media.Descriptor;
import media.Plan;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.fingerprint.ScannableFingerprint;
import org.signal.libsignal.protocol.state.SessionRecord;

import player.FlagSet;
import player.SessionConfig;
import player.SettingsKey;
import player.TrackFormat;

import settings.DatabaseSettings;

import surfaces.Handle;

public final class ConfigurableTask implements ProgressListener, FilterExceptions.ThrowingNativeOperation, ResultFunction, ResultHandler, AsyncStep {
    /**
     * Selects the branch in attach and run; apply, onFinished and invoke ignore it.
     */
    public final int kind;
    /**
     * The runtime types of first and second depend on which callback is used; a mismatch throws
     * ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;

    public ConfigurableTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public PendingResult apply(Object o) {
        Batch batch = (Batch) first;
        HandleBase handle = (Handle) second;
        // Only a null argument passes this cast, since Void has no instances; the value is not
        // used afterwards.
        Void v = (Void) o;
        batch.close();
        // Both resources are closed before release is called, so the returned pending result comes
        // from an already closed batch.
        handle.close();
        return batch.release();
    }

    @Override
    public void onFinished(Object o, FlagSet flagSet) {
        EventCollector collector = (EventCollector) first;
        SessionConfig player = (SessionConfig) second;
        EventListener listener = (EventListener) o;
        SparseArray eventTimes = collector.eventTimes;
        EventBundle events = new EventBundle();
        events.flags = flagSet;
        SparseBooleanArray flags = flagSet.flags;
        int size = flags.size();
        // Sized to the flag count, because the loop appends exactly one entry per flag.
        SparseArray array = new SparseArray<>(size);
        // Collect the event time of every flagged event
        for (int i = 0; i < flags.size(); i++) {
            IndexChecks.checkIndex(i, flags.size());
            int key = flags.keyAt(i);
            EventTime eventTime = (EventTime) eventTimes.get(key);
            // A flagged key with no recorded event time throws here instead of putting a null into
            // the bundle.
            Objects.requireNonNull(eventTime);
            array.append(key, eventTime);
        }
        events.eventTimes = array;
        ((EventLogger) listener).onEvents(player, events);
    }

    @Override
    public void invoke(Object o) {
        EventTime eventTime = (EventTime) first;
        Plan plan = (Plan) second;
        EventLogger logger = (EventLogger) (EventListener) o;
        Objects.requireNonNull(logger);
        // An event without a descriptor produces no update at all.
        Descriptor descriptor = eventTime.descriptor;
        if (descriptor != null) {
            TrackFormat format = plan.format;
            Objects.requireNonNull(format);
            SessionManager sessions = logger.sessions;
            SettingsKey settingsKey = eventTime.settingsKey;
            Objects.requireNonNull(descriptor);
            String sessionId = sessions.sessionIdFor(settingsKey, descriptor);
            EventBundle update = new EventBundle(format, sessionId);
            // For example, track type 2 fails the 1 and 3 checks and reaches the video assignment
            // below, while type 5 returns without storing anything.
            int trackType = plan.trackType;
            // Types 0 and 2 share one pending slot, 1 and 3 have their own, others are ignored
            if (trackType != 0) {
                if (trackType == 1) {
                    logger.pendingAudioFormat = update;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    logger.pendingTextFormat = update;
                    return;
                }
            }
            logger.pendingVideoFormat = update;
            return;
        }
    }

    @Override
    public Object attach(Completer completer) {
        // Kind 0 registers a capture-result callback; every other kind hands a surface to the
        // preview's surface request.
        switch (kind) {
            case 0:
                {
                    UploadContinuation continuation = (UploadContinuation) first;
                    ArrayList callbacks = (ArrayList) second;
                    CaptureResultCallback callback = new CaptureResultCallback(completer, continuation);
                    // The callback goes into the shared list and is also registered on the
                    // continuation, so the list holds each callback created this way.
                    callbacks.add(callback);
                    continuation.addCallback(Logger2.directExecutor(), callback);
                    // The returned value is a descriptive label for the attachment, not a computed
                    // result.
                    return "waitForCaptureResult";
                }
            default:
                {
                    TextureViewPreview preview = (TextureViewPreview) first;
                    Surface surface = (Surface) second;
                    DatabaseSettings.isLoggable(3, "TextureViewImpl");
                    // The completer is wrapped in a CompleterConsumer so that the outcome of the
                    // surface request settles it.
                    preview.surfaceRequest.provideSurface(surface, Logger2.directExecutor(), new CompleterConsumer(completer, 3));
                    return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
                }
        }
    }

    @Override
    public Object run() {
        // Kind 2 expects a fingerprint and a byte array; any other kind expects a SessionRecord
        // and an Instant in the two slots.
        switch (kind) {
            case 2:
                return ScannableFingerprint.a((ScannableFingerprint) first, (byte[]) second);
            default:
                return SessionRecord.f((SessionRecord) first, (Instant) second);
        }
    }

    /**
     * Fixes kind to 0 so that attach takes the capture-result branch; the owner argument is not
     * stored.
     */
    public ConfigurableTask(g0_2 owner, UploadContinuation continuation, ArrayList callbacks) {
        kind = 0;
        first = continuation;
        second = callbacks;
    }
}
