// Library copies split from src/main/java/app/gesture/MultiLambda.kt: kinds 1-9, 11, 13-22 and the else kind (Compose runtime internals: Recomposer and snapshot-flow apply observers, SnapshotStateObserver change merging, composition value tracking; foundation scrolling, alignment and text context-menu labels and item content; kotlinx-coroutines flow/future glue; libsignal's CompletableFuture glue; Kotlin's split-by-chars delimiter search); the real library does this work, so they are not built. No app code constructs these kinds.
package app.gesture

import android.app.RemoteAction
import android.content.Intent
import android.graphics.RectF
import android.view.textclassifier.TextClassification
import app.callflow.DeltaTask
import app.callflow.ScrollingNode
import g3.RectPredicate
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import l2.ChangeFlags
import l2.LoopState
import l2.RecomposeLoop
import l2.ScopeEntry
import n2.HashSetView
import org.signal.libsignal.internal.AsyncKt
import org.signal.libsignal.internal.CompletableFuture
import q1.ContentSlot
import q1.OffsetSink
import q1.PanelViews
import app.audio2.IntentViews
import t1.LabeledEntry
import t2.ValueTracker
import v4.MediaViews
import video.render.IntOffsetValue
import w8.MediaItem
import x2.ChangeObserver
import x2.ObservedState
import z0.ContentBlock
import z2.AxisAligner
import z2.PlaneAligner

// These arms stood in MultiLambda.invoke(p1, p2): `when (kind)`, with captured the lambda's captured value; continuation and result were invoke's locals, declared before the when for kind 8.
        // Declared outside the when so kind 8 can take the continuation inside the lock and resume
        // it after the lock is released.
        var continuation: CancellableContinuation<Unit>? = null
        /**
         * result is set to the continuation only inside the lock, and only when the loop state
         * allows. A non-null result after the lock is what triggers the resume.
         */
        var result: Any? = null
            1 -> {
                // DeltaTask is launched with the two floats on the node's scope, and the arm
                // reports true without waiting for the task.
                val b: ScrollingNode = captured as ScrollingNode
                val f1: Float = p1 as Float
                val f2: Float = p2 as Float
                b.nodeScope().launch(block = DeltaTask(b, f1, f2, null) as suspend CoroutineScope.() -> Unit)
                return java.lang.Boolean.TRUE;
            }

            2 -> {
                val b: AxisAligner = captured as AxisAligner
                val r: video.render.SizeValue = p1 as video.render.SizeValue
                val s: video.render.LayoutDir = p2 as video.render.LayoutDir
                // The high half of the packed value is 0. The low half is b.align(0, x), where x
                // is the low half of packedSize. The layout direction is not used.
                return IntOffsetValue(
                    0L shl 32 or (b.align(0, (r.packedSize and 4294967295L).toInt()).toLong() and 4294967295L)
                )
            }

            3 -> {
                val b: PlaneAligner = captured as PlaneAligner
                val r: video.render.SizeValue = p1 as video.render.SizeValue
                val s: video.render.LayoutDir = p2 as video.render.LayoutDir
                // place gets 0L as the first packed size, then the region's packedSize and the
                // layout direction.
                return IntOffsetValue(b.place(0L, r.packedSize, s))
            }

            4 -> {
                val b: RectPredicate = captured as RectPredicate
                val f: RectF = p1 as RectF
                val f1: RectF = p2 as RectF
                val c = g3.RectConverters.toBounds(f)
                val c1 = g3.RectConverters.toBounds(f1)
                // Variant 28 tests whether the two bounds intersect; every other variant tests
                // whether the second bounds contain the center of the first.
                return when (b.variant) {
                    28 -> c.intersects(c1)
                    else -> c1.contains(c.center())
                }
            }

            5 -> {
                return SafeCollector_commonKt.a(
                    captured as SafeCollector<*>,
                    p1 as Int,
                    p2 as CoroutineContext.Element
                )
            }

            6 -> {
                return FutureKt.c(
                    captured as CompletableDeferred<*>,
                    p1,
                    p2 as Throwable?
                )
            }

            7 -> {
                // A value can match several of the checks below and then goes through each of them
                // in order: it is added to trackedItems and registered, handed to onScopeEntry,
                // and released.
                val b: ValueTracker = captured as ValueTracker
                if (p2 is l2.TrackedItem) {
                    var h = b.trackedItems
                    // trackedItems is created only when the first tracked item arrives.
                    if (h == null) {
                        h = w0.ObjectHashSet()
                        b.trackedItems = h
                    }
                    h.insert(p2)
                    b.itemRegistry.register(p2)
                }
                if (p2 is ScopeEntry) {
                    b.onScopeEntry(p2)
                }
                if (p2 is l2.Releasable) {
                    p2.release()
                }
                return Unit
            }

            8 -> {
                // Under stateLock, changed values are queued into pendingInvalidations only when
                // the loop state compares at or above Idle; in any other state the set is dropped.
                val b: RecomposeLoop = captured as RecomposeLoop
                val set: Set<*> = p1 as Set<*>
                synchronized(b.stateLock, {
                    if ((b.stateFlow.value as LoopState).compareTo(LoopState.Idle) >= 0) {
                        val h = b.pendingInvalidations
                        // A HashSetView is walked through its backing arrays instead of its
                        // iterator; any other set is iterated directly.
                        if (set is HashSetView) {
                            val backing = set.backing
                            val elements = backing.elements
                            val metadata = backing.metadata
                            // i1 is the index of the last metadata word to scan; with fewer than
                            // two words the scan is skipped.
                            val i1 = metadata.size - 2
                            // Each metadata word covers eight slots; a byte below 0x80 marks an occupied slot
                            if (i1 >= 0) {
                                var i2 = 0
                                while (true) {
                                    var l = metadata[i2]
                                    // Words that fail this test are passed over without reading
                                    // their bytes.
                                    if ((l.inv().shl(7) and l and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // This gives the slot count for the word. For any word
                                        // before the last, i2 - i1 is negative, its inverse is
                                        // non-negative and the shift gives 0, so 8 slots are read.
                                        // For the last word the shift gives 1, so 7 slots are
                                        // read.
                                        val i3 = 8 - (i2 - i1).inv().ushr(31)
                                        for (i4 in 0..< i3) {
                                            if ((l and 255L) < 128L) {
                                                // The slot index is the word index times eight plus
                                                // the byte position; each pass shifts the next byte
                                                // into the low eight bits.
                                                val o3 = elements[(i2.shl(3)) + i4]
                                                // Plain values are always queued; an ObservedState
                                                // is queued only when isReadWith(1) is true.
                                                if (!(o3 is ObservedState) || (o3 as ObservedState).isReadWith(1)) {
                                                    h.add(o3)
                                                }
                                            }
                                            l = l shr 8
                                        }
                                        // Fewer than 8 slots means the last word was just scanned,
                                        // so the walk ends.
                                        if (i3 != 8) {
                                            break
                                        }
                                    }
                                    if (i2 == i1) {
                                        break
                                    }
                                    i2++
                                }
                            }
                        } else {
                            for (o3 in set) {
                                if (o3 is ObservedState && (o3 as ObservedState).isReadWith(1).not()) {
                                    continue
                                }
                                h.add(o3)
                            }
                        }
                        // nextWorkContinuation may return null, in which case there is nothing to
                        // resume.
                        continuation = b.nextWorkContinuation()
                        result = continuation
                    }
                    Unit
                })
                // The resume happens after synchronized has released stateLock, so it does not run
                // while this call holds the lock.
                if (result != null) {
                    continuation!!.resumeWith(Result.success(Unit))
                }
                return Unit
            }

            9 -> {
                // Kind 9 sends the whole set to the channel at most once, on the first element
                // that is not an ObservedState or that passes isReadWith(4). A set with no such
                // element sends nothing.
                val b: SendChannel<Any?> = captured as Channel<Any?>
                val set: Set<*> = p1 as Set<*>
                if (set is HashSetView) {
                    val backing = set.backing
                    val elements = backing.elements
                    val metadata = backing.metadata
                    val i1 = metadata.size - 2
                    // Each metadata word covers eight slots; a byte below 0x80 marks an occupied slot
                    if (i1 >= 0) {
                        var i2 = 0
                        while (true) {
                            var l = metadata[i2]
                            if ((l.inv().shl(7) and l and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val i3 = 8 - (i2 - i1).inv().ushr(31)
                                for (i4 in 0..< i3) {
                                    if ((l and 255L) < 128L) {
                                        val o3 = elements[(i2.shl(3)) + i4]
                                        if (!(o3 is ObservedState) || (o3 as ObservedState).isReadWith(4)) {
                                            // trySend does not suspend, and its result is ignored,
                                            // so a full or closed channel drops the set.
                                            b.trySend(set)
                                            return Unit
                                        }
                                    }
                                    l = l shr 8
                                }
                                if (i3 != 8) {
                                    break
                                }
                            }
                            if (i2 == i1) {
                                break
                            }
                            i2++
                        }
                    }
                } else {
                    for (o3 in set) {
                        if (!(o3 is ObservedState) || (o3 as ObservedState).isReadWith(4)) {
                            b.trySend(set)
                            return Unit
                        }
                    }
                }
                return Unit
            }

            11 -> {
                // Kinds 11, 14, 16, 20 and the last arm each compose their captured value with the
                // composer and ChangeFlags.update(1), then return Unit.
                val b: Intent = captured as Intent
                val r: l2.GroupComposer = p1 as l2.GroupComposer
                IntentViews.intentView(b, r, ChangeFlags.update(1))
                return Unit
            }

            13 -> {
                return AsyncKt.f(
                    captured as CompletableFuture<*>,
                    p1,
                    p2 as Throwable?
                )
            }

            14 -> {
                val b: PanelSpec = captured as PanelSpec
                val r: l2.GroupComposer = p1 as l2.GroupComposer
                PanelViews.panelView(b, r, ChangeFlags.update(1))
                return Unit
            }

            15 -> {
                val b: OffsetSink = captured as OffsetSink
                // Only the second argument is used; its packed value goes to the sink.
                b.accept((p2 as OffsetValue).packed)
                return Unit
            }

            16 -> {
                val b: ContentSlot = captured as ContentSlot
                val r: l2.GroupComposer = p1 as l2.GroupComposer
                b.compose(ChangeFlags.update(1), r)
                return Unit
            }

            17 -> {
                val b: LabeledEntry = captured as LabeledEntry
                val r: l2.GroupComposer = p1 as l2.GroupComposer
                // The label read is wrapped in its own group on the composer, started and ended
                // around the read. Kinds 18 and 19 do the same with their own keys.
                r.startGroup(666084174)
                val s: String = b.label
                r.endGroup(false)
                return s
            }

            18 -> {
                val b: TextClassification = captured as TextClassification
                val r: l2.GroupComposer = p1 as l2.GroupComposer
                r.startGroup(950061013)
                // getLabel may return null, and converting a null CharSequence with toString
                // yields the text "null", not an empty string.
                val s: String = (b.getLabel() as CharSequence?).toString()
                r.endGroup(false)
                return s
            }

            19 -> {
                val b: RemoteAction = captured as RemoteAction
                val r: l2.GroupComposer = p1 as l2.GroupComposer
                r.startGroup(-1376593684)
                val s: String = b.getTitle().toString()
                r.endGroup(false)
                return s
            }

            20 -> {
                val b: MediaItem = captured as MediaItem
                val r: l2.GroupComposer = p1 as l2.GroupComposer
                MediaViews.mediaView(b, r, ChangeFlags.update(1))
                return Unit
            }

            21 -> {
                val b: CharArray = captured as CharArray
                val sequence: CharSequence = p1 as CharSequence
                val intValue: Int = p2 as Int
                // The search looks for any of the captured chars from index intValue,
                // case-sensitively. It returns the position with a match length of 1, or null when
                // no match remains. For "a,b" with ',' from 0 the result is (1, 1).
                val i = sequence.indexOfAny(b, intValue, false)
                if (i >= 0) {
                    return Pair(i, 1)
                }
                return null
            }

            22 -> {
                val b: ChangeObserver = captured as ChangeObserver
                val set: Set<*> = p1 as Set<*>
                val pending: AtomicReference<Any?> = b.pendingChanges as AtomicReference<Any?>
                // Merges the new change set into the pending value with a compare-and-set retry loop
                while (true) {
                    // A null pending value becomes the set alone. A single Set becomes [old, new],
                    // and an existing list gets the new set appended at the end.
                    val o = pending.get()
                    val collection: Collection<*>
                    // Three notifications s1, s2 and s3 with nothing drained in between leave s1,
                    // then [s1, s2], then [s1, s2, s3].
                    if (o == null) {
                        collection = set as Collection<*>
                    } else if (o is Set<*>) {
                        collection = listOf(o, set)
                    } else {
                        if (o !is List<*>) {
                            // Any other kind of pending value is treated as a broken state.
                            // RuntimeChecks.fail is called, and the throw after it marks this
                            // branch as never returning.
                            l2.RuntimeChecks.fail("Unexpected notification")
                            throw KotlinNothingValueException()
                        }
                        collection = (o as Collection<Any?>) + listOf(set)
                    }
                    // The compare-and-set is retried only while pending still holds o. Once
                    // another thread has changed it, the outer loop reads the new value and
                    // rebuilds the merged collection.
                    do {
                        if (pending.compareAndSet(o, collection)) {
                            // After a successful swap, drainChanges decides whether an
                            // ActionLambda(b, 12) goes to onChangedExecutor; either way the call
                            // returns Unit.
                            if (b.drainChanges()) {
                                b.onChangedExecutor.invoke(q1.ActionLambda(b, 12))
                            }
                            return Unit
                        }
                    } while (pending.get() === o)
                }
            }

            else -> {
                val b: ContentBlock = captured as ContentBlock
                val r: l2.GroupComposer = p1 as l2.GroupComposer
                b.emit(ChangeFlags.update(1), r)
                return Unit
            }
