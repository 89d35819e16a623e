/*
 * Gathers many callback and function interfaces into one class whose two untyped slots, first and
 * second, hold the values a callback closes over. Each method casts those slots to the types it
 * expects and forwards them, with its own argument, to camera, GL renderer, event store,
 * dependency-container, task or zero-knowledge library calls. The caller must pair each kind with
 * slot values of the matching types, because a mismatched cast throws ClassCastException only when
 * the callback runs. Apart from the three constructor values, no state is held, so instances can
 * be reused freely.
 */
package app.work

import adapters.FunctionAdapter
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.os.Trace
import blending.ScopeHolder
import callbacks.BoundAction
import callbacks.IndexedAction
import camera.CameraRuntime
import camera.CameraStateSource
import camera.InitTask
import camera.OutputRequest
import camera.OutputSpec
import camera.TransformInfo
import camera.TransformListener
import chain.CallbackRunnable
import chain.ComposableFuture
import chain.DoneFuture
import chain.FutureOps
import checks.ReadinessCheck
import collections.CompactMap
import core.DependencyContainer
import core.ValueConsumer
import core.ValueSource
import events.EventPriority
import executors.ExecutorProvider
import app.wrap.ComponentHolder
import futures.FutureCompleter
import gl.GlChecks
import gl.InputFormat
import libinfo.VersionEntry
import listeners.ListenerAction
import messaging.IntentHandler
import messaging.RequestDeduplicator
import metrics.DropReason
import playback.EventInfo
import playback.EventOrigin
import playback.SourceListener
import processing.ChatSessionTracker
import provider.CameraLifecycle
import registry.Registration
import registry.TaskHolder
import results.ResultCallback
import state.LiveSource
import store.EventDatabase
import store.Metadata
import store.StoreFunction
import store.StoredEvent
import sync.MessageHolder
import tasks.RendererInitTask
import tracking.CallbackState
import tracking.Tracker
import transport.EventContext
import upload.EventUploader
import versions.VersionSource

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar

import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import org.signal.libsignal.hsmenclave.HsmEnclaveClient
import org.signal.libsignal.internal.FilterExceptions
import org.signal.libsignal.messagebackup.MessageBackup
import org.signal.libsignal.messagebackup.OnlineBackupValidator
import org.signal.libsignal.zkgroup.NotarySignature
import org.signal.libsignal.zkgroup.ServerPublicParams
import org.signal.libsignal.zkgroup.calllinks.CallLinkSecretParams
import org.signal.libsignal.zkgroup.groups.ClientZkGroupCipher
import org.signal.libsignal.zkgroup.groups.UuidCiphertext
import org.signal.libsignal.zkgroup.receipts.ClientZkReceiptOperations
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialPresentation
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialRequestContext
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialResponse
import org.signal.libsignal.zkgroup.receipts.ServerZkReceiptOperations

// One shared callback object; [kind] selects which body runs for callbacks that have several.
public class TaggedDispatcher(public val kind: Int, public val first: Any?, public val second: Any?) : ComponentHolder, ValueConsumer, FilterExceptions.ThrowingLongConsumer, ListenerAction, FilterExceptions.ThrowingNativeOperation<Any?>, OnCompleteListener<Any?>, Continuation<Any?, Any?>, FilterExceptions.ThrowingLongFunction<Any?>, FilterExceptions.ThrowingNativeVoidOperation, TaskHolder, ReadinessCheck, TransformListener, MessageHolder, StoreFunction, FilterExceptions.ThrowingNativeLongOperation {
  /**
   * Pairs a ChatSessionTracker with an OutputSpec under kind 19, the branch in resolve that posts
   * renderer initialization to the GL thread.
   */
  public constructor(first: ChatSessionTracker, second: OutputSpec) : this(19, first, second) {
    val map = Collections.emptyMap<String, String>()
  }

  /**
   * Same as the constructor above but for a ScopeHolder, under kind 23, which resolve handles the
   * same way.
   */
  public constructor(first: ScopeHolder, second: OutputSpec) : this(23, first, second) {
    val map = Collections.emptyMap<String, String>()
  }

  /**
   * Advances state.position through CallbackState.advance and reschedules the target at the new
   * position plus offset, until schedule returns false. For example, position 100, advance gives
   * 150 and offset 20, so the target is scheduled at 170; if that returns true, done stays false
   * and check returns false. Once done is true, later calls return true without touching state.
   */
  override fun check(): Boolean {
    val tracker = first as Tracker
    val state = second as CallbackState
    if (!tracker.done) {
      tracker.refresh()
      val newTimeout = CallbackState.advance(tracker.source, state.position)
      state.position = newTimeout
      tracker.done = !tracker.schedule(tracker.target, newTimeout + state.offset)
    }
    return tracker.done
  }

  /**
   * Passes the captured byte array and NotarySignature with the timestamp to ServerPublicParams.D;
   * both casts are nullable, so null slots reach that call unchanged.
   */
  override fun accept(timestamp: Long) {
    ServerPublicParams.D((first as ByteArray?), (second as NotarySignature?), timestamp)
  }

  /**
   * Returns whatever ClientZkReceiptOperations.d yields for the captured request context, response
   * and serverTime, with null slots passed through.
   */
  override fun apply(serverTime: Long): Any? {
    return ClientZkReceiptOperations.d((first as ReceiptCredentialRequestContext?), (second as ReceiptCredentialResponse?), serverTime)
  }

  /**
   * The value argument is ignored: the captured source in first is handed to the captured consumer
   * instead. Kind 3 and the default branch differ only in the cast, so first must be a
   * CameraStateSource for kind 3 and a LiveSource otherwise.
   */
  override fun onValue(value: ValueSource?) {
    when(kind) {
      3 -> {
        val source = first as CameraStateSource
        val consumer = second as ValueConsumer
        consumer.onValue(source)
        return
      }
      else -> {
        val source = first as LiveSource
        val consumer = second as ValueConsumer
        consumer.onValue(source)
        return
      }
    }
  }

  /**
   * Picks YUV only when the request's spec is extended and the update carries a transform,
   * otherwise DEFAULT. The renderer is checked through GlChecks before its format is touched.
   */
  override fun onTransformUpdate(info: TransformInfo) {
    val processor = first as ChatSessionTracker
    val request = second as OutputRequest
    val wckFilter = if (request.spec.isExtended() && info.hasTransform) InputFormat.YUV else InputFormat.DEFAULT
    val renderer = processor.renderer
    GlChecks.checkFlag(renderer.initialized as AtomicBoolean, true)
    GlChecks.checkThread(renderer.glThread as Thread)
    // Rebuilds only on a change, so two updates that both select YUV cause a single rebuild.
    if (renderer.inputFormat as InputFormat != wckFilter) {
      renderer.inputFormat = wckFilter
      renderer.rebuild(renderer.state)
    }
  }

  /**
   * Kind 21 deletes stored events by id; any other kind records dropped-event counts on client
   * health.
   */
  override fun execute(): Any? {
    when(kind) {
      21 -> {
        val uploader = first as EventUploader
        val ids = second as Iterable<*>
        val store = uploader.eventStore as EventDatabase
        // An empty id collection issues no statement at all.
        if (ids.iterator().hasNext()) {
          val sql = "DELETE FROM events WHERE _id in " + EventDatabase.toIdList(ids)
          store.getDatabase().compileStatement(sql).execute()
        }
        return null
      }
      else -> {
        val uploader = first as EventUploader
        // Each map entry's Int count is widened to Long and recorded against its key as a dropped
        // count.
        for ((key, value) in second as HashMap<String, Int>)
          (uploader.clientHealth as EventDatabase).recordDropped(value.toLong(), DropReason.INVALID_PAYLOD, key)
        return null
      }
    }
  }

  /**
   * Kind 16 builds a VersionEntry from the library name and a string chosen by source.type; every
   * other kind runs a registration's factory inside a trace section.
   */
  public override fun create(container: DependencyContainer): Any? {
    when(kind) {
      16 -> {
        val libraryName = first as String?
        val source = second as VersionSource
        val context = container.get(Context::class.java) as Context
        val system: String
        when(source.type) {
          18 -> {
            // A null applicationInfo gives an empty string, as do the other branches when nothing
            // matches.
            system = context.applicationInfo?.minSdkVersion?.toString() ?: ""
          }
          19 -> {
            // Features are tested in the order TV, watch, automotive, embedded, and the first
            // match wins; a device reporting none gives an empty string.
            system =
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                "tv"
              }
                else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                "watch"
              }
                else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                "auto"
              }
                else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")){
                "embedded"
              }
                else ""
          }
          17 -> {
            system = context.applicationInfo?.targetSdkVersion?.toString() ?: ""
          }
          else -> {
            // A null installer name gives an empty string; otherwise the name is passed through
            // FirebaseCommonRegistrar.a.
            val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
            system = if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
          }
        }
        return VersionEntry(libraryName, system)
      }
      else -> {
        val sectionName = first as String?
        val registration = second as Registration
        try {
          // endSection runs in finally, so begin and end stay balanced even when the factory
          // throws.
          Trace.beginSection(sectionName)
          return registration.factory.create(container)
        }
        finally {
          Trace.endSection()
        }
      }
    }
  }

  /**
   * The task's outcome is ignored: the captured intent goes to the handler whether the task
   * succeeded or failed.
   */
  public override fun onComplete(task: Task<Any?>): Unit = (first as IntentHandler).handle(
      second as Intent?)

  /**
   * Each branch stores the completer or passes it to work that finishes later, then returns a
   * debug label (Unit for kind 0).
   */
  override fun resolve(completer: FutureCompleter): Any? {
    when(kind) {
      0 -> {
        val executor = first as Executor
        val block = second as () -> Any?
        val cancelled = AtomicBoolean(false)
        // The same AtomicBoolean is given to the cancel listener and to the task posted below,
        // which links cancellation of the future to the running block.
        completer.addCancelListener(CancelFlagTask(cancelled, 1), InlineExecutor.INSTANCE)
        executor.execute(GuardedTask(cancelled, completer, block, 1))
        return Unit
      }
      2 -> {
        val runtime = first as CameraRuntime
        val context = second as Context?
        val executor = runtime.executor
        // The request time is read here, before posting, so InitTask receives when initialization
        // was asked for rather than when it starts.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        executor.execute(InitTask(runtime, context, executor, 1, completer, elapsedRealtime))
        return "CameraX initInternal"
      }
      4 -> {
        val request = first as OutputRequest
        (second as AtomicReference<Any?>).set(completer)
        return "SurfaceRequest-surface-recreation(${request.hashCode()})"
      }
      19 -> {
        val processor = first as ChatSessionTracker
        val spec = second as OutputSpec?
        val map = Collections.emptyMap<String, String>()
        // Renderer setup is posted to the GL thread with the completer, so the future finishes
        // there and not on the caller's thread.
        processor.runOnGlThread(RendererInitTask(processor, spec, completer), IndexedAction(5))
        return "Init GlRenderer"
      }
      23 -> {
        val processor = first as ScopeHolder
        val spec = second as OutputSpec?
        val map = Collections.emptyMap<String, String>()
        processor.runOnGlThread(RendererInitTask(processor, spec, completer), IndexedAction(5))
        return "Init GlRenderer"
      }
      else -> {
        val lifecycle = first as CameraLifecycle
        val runtime = second as CameraRuntime?
        synchronized(lifecycle.lock) {
          val initial = ComposableFuture.from(DoneFuture.EMPTY)
          val step = BoundAction(runtime, 23)
          val transformed = FutureOps.transform(initial, FunctionAdapter(step, 5), ExecutorProvider.shared())
          val callback = ResultCallback(16, completer, runtime, false)
          val executor = ExecutorProvider.shared()
          transformed.addListener(CallbackRunnable(0, transformed, callback), executor)
        }
        return "ProcessCameraProvider-initializeCameraX"
      }
    }
  }

  /**
   * Kind 25 returns HsmEnclaveClient.H's result for the captured bytes and stream; other kinds
   * return OnlineBackupValidator.D's result.
   */
  override fun run_3(): Long {
    return when(kind) {
      25 -> HsmEnclaveClient.H((first as ByteArray?), (second as ByteArrayOutputStream?))
      else -> OnlineBackupValidator.D((first as ByteArray?), (second as MessageBackup.Purpose?))
    }
  }

  /**
   * The pending entry for key is removed while locking the deduplicator object itself, so this
   * excludes other code that synchronizes on it. The task is returned unchanged, so the chain sees
   * the original result.
   */
  override fun then(task: Task<Any?>): Any? {
    val deduplicator = first as RequestDeduplicator
    val key = second as String?
    synchronized(deduplicator) {
      (deduplicator.pending as CompactMap).remove(key)
      return task
    }
  }

  /**
   * The listener argument must be a SourceListener; it receives the origin's index and period and
   * the captured info.
   */
  override fun accept(listener: Any?) {
    val origin = first as EventOrigin
    val info = second as EventInfo?
    (listener as SourceListener).onEvent(origin.index, origin.period, info)
  }

  // Loads events for the context, fills the remaining batch with other priorities, then attaches stored metadata.
  override fun apply(o: Any?): Any? {
    val store = first as EventDatabase
    val context = second as EventContext
    val database = o as SQLiteDatabase
    // The batch size caps the total across all priorities, not each query.
    val maxRowCount = store.config.loadBatchSize
    val loadNext = store.loadEvents(database, context, maxRowCount)
    // Other priorities are tried in enum order, each limited to what is left of the batch. For
    // example, a batch size of 200 with 150 loaded leaves 50 for the next priority; once that
    // fills, the remainder reaches 0 and the loop stops.
    for (priority in EventPriority.values()) {
      if (priority != context.priority) {
        val remainingLimit = maxRowCount - loadNext.size
        if (remainingLimit <= 0) break
        val builder = EventContext.builder()
        builder.setBackend(context.backend)
        if (priority == null) throw NullPointerException("Null priority")
        builder.priority = priority
        // Backend and extras are copied, so only the priority differs from the caller's context.
        builder.extras = context.extras
        loadNext.addAll(store.loadEvents(database, builder.build(), remainingLimit))
      }
    }
      // Metadata rows are grouped per event id, with one set per event.
      val metadataByEventId = HashMap<Long, MutableSet<Metadata>>()
      // Builds a comma-separated id list, so ids 4, 7 and 9 give "event_id IN (4,7,9)".
      val sql = StringBuilder("event_id IN (")
          for (i in 0 until loadNext.size) {
          sql.append(loadNext[i].id)
          if (i < loadNext.size - 1) sql.append(',')
        }
        sql.append(')')
        // Columns are read by position below: 0 is event_id, 1 is name and 2 is value.
        val cursor = database.query("event_metadata", arrayOf("event_id", "name",
            "value"), sql.toString(), null, null, null, null)
        try {
          while (cursor.moveToNext()) {
            val eventId = cursor.getLong(0)
            metadataByEventId.getOrPut(eventId, ::HashSet).add(Metadata(cursor.getString(1),
                cursor.getString(2)))
          }
        }
        finally {
          // The cursor is closed even if reading a row throws.
          cursor.close()
        }
        // Events that have metadata are replaced in place by a StoredEvent with the same id and
        // context and a rebuilt payload; events without metadata stay as loaded.
        for ((i, event) in loadNext.withIndex()) {
          if (metadataByEventId.containsKey(event.id)) {
            val metadataMap = event.payload.toBuilder()
            for (metadata in metadataByEventId[event.id]!!) metadataMap.addMetadata(metadata.name,
                metadata.value)
                loadNext[i] = StoredEvent(event.id, event.context, metadataMap.build())
      }
    }
    return loadNext
   }

  /**
   * Kind 9 uses CallLinkSecretParams.a, kind 10 uses ClientZkGroupCipher.b, and any other kind
   * uses ClientZkGroupCipher.c with the byte array.
   */
  override fun run_2(): Any? {
    return when(kind) {
      9 -> CallLinkSecretParams.a((first as CallLinkSecretParams?), (second as UuidCiphertext?))
      10 -> ClientZkGroupCipher.b((first as ClientZkGroupCipher?), (second as UuidCiphertext?))
      else -> ClientZkGroupCipher.c((first as ClientZkGroupCipher?), (second as ByteArray?))
    }
  }

  /**
   * Kind 15 calls ServerZkReceiptOperations.c; other kinds call OnlineBackupValidator.f. Any
   * result is discarded.
   */
  override fun run() {
    when(kind) {
      15 -> {
        ServerZkReceiptOperations.c((first as ServerZkReceiptOperations?),
            (second as ReceiptCredentialPresentation?))
        return
      }
      else -> OnlineBackupValidator.f((first as OnlineBackupValidator?), (second as ByteArray?))
    }
  }
}
