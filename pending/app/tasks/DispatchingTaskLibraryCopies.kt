// Split from src/main/java/app/tasks/DispatchingTask.kt: kinds 0 to 11, 13 to 28 and the default (29, the navigation
// back stack), with the three secondary constructors. Most are library copies merged into this class (Compose text
// selection, layout, lazy lists and snapshot sets, coroutines' undispatched start, the connectivity callback,
// WorkManager, kotlinx.serialization, navigation-compose); the real libraries do that work. Kinds 4, 6, 7, 20 and 24
// are plain app callbacks that no built code constructs. None is built; the lines are kept here as they stood.
package app.tasks

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.textclassifier.TextClassification
import androidx.work.impl.WorkDatabase
import items.ItemModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import preferences.PreferenceSwitch
import selection.SelectionSource
import java.util.UUID

// The `when (kind)` arms as they stood in DispatchingTask.invoke(), and its secondary constructors:
class DispatchingTaskLibraryCopies(val kind: Int, val first: Any?, val second: Any?) {
    /**
     * Picks the arm by kind and casts first and second to the types that arm expects, so a task
     * built with a mismatched pair fails with ClassCastException at the first cast. Arms 3, 9, 14,
     * 15, 16, 19, 22 and 26 return a computed value, and the rest return Unit.
     */
    fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val node = first as t_2
                val layoutNode = second as z3.i0_2
                // Replaces node.j0 on every run with the result of node.e0.a, which is given
                // layoutNode.a.c(), the layout node's layoutDirection and the layout node itself.
                node.j0 = node.e0.a(layoutNode.a.c(), layoutNode.layoutDirection, layoutNode)
                Unit
            }
            // Writes the result of z3.l_2.h into the shared ObjectRef, so whoever ran this task
            // reads it from element afterwards.
            1 -> {
                (first as Ref.ObjectRef<Any?>).element = z3.l_2.h(second as u0_2, x3.b1_2.a)
                Unit
            }
            2 -> {
                val scope = first as CoroutineScope
                val block = second as gj.j_2
                // CoroutineStart.UNDISPATCHED runs the block on the calling thread up to its first
                // suspension point before launch returns, instead of queuing it on the scope's
                // dispatcher.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = l0_2(block as Function1<Any?, Any?>, null) as suspend CoroutineScope.() -> Unit,
                )
                Unit
            }
            3 -> {
                val manager = first as b2.l1_2
                val size = ((second as l2.a1_2<*>).value as w4.r_2).a
                val position = manager.i()
                // Packed sentinel for an unspecified position.
                var offset = 9205357640488583168L
                // Every failed guard below leaves offset at the sentinel: a null position, null or
                // empty text, a null handle, a missing state, layout result or untransformed text,
                // or a drag too far from the line.
                if (position != null) {
                    val positionPacked = position.a
                    val text = manager.m()
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as q1.e0_2?
                        val handleIndex = if (handle == null) {
                            -1
                        } else {
                            // The handle's ordinal is mapped through the switch table, and a null
                            // handle becomes -1, which skips the whole computation.
                            b2.n1_2.`$SwitchMap$q1$e0_2`[handle.ordinal]
                        }
                        if (handleIndex != -1) {
                            val rawOffset: Long
                            // Mapped values 1 and 2 take the upper 32 bits of manager.n().b, 3
                            // takes the lower 32 bits, and any other value throws d6.s_2. With an
                            // upper half of 5 and a lower half of 9, values 1 and 2 give offset 5
                            // and value 3 gives 9.
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw d6.s_2()
                                }
                                rawOffset = manager.n().b and 0xffffffffL
                            } else {
                                rawOffset = manager.n().b shr 32
                            }
                            val offsetInText = rawOffset.toInt()
                            val state = manager.d
                            if (state != null) {
                                val layoutResult = state.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val untransformed = currentState.a.a
                                        if (untransformed != null) {
                                            // The chosen offset goes through originalToTransformed
                                            // and is then passed, with 0 and the untransformed
                                            // text length, to aa.l0_2.O; that result picks the
                                            // line whose bounds are used below.
                                            val transformed = aa.l0_2.O(
                                                manager.b.originalToTransformed(offsetInText),
                                                0,
                                                untransformed.b.length,
                                            )
                                            // The horizontal drag coordinate is the float whose
                                            // bits are the upper 32 bits of
                                            // layoutResult.d(positionPacked).
                                            val dragX = Float.fromBits((layoutResult.d(positionPacked) shr 32).toInt())
                                            val textLayout = layoutResult.a
                                            val paragraph = textLayout.b
                                            val line = paragraph.d(transformed)
                                            val lineLeft = textLayout.d(line)
                                            val lineRight = textLayout.e(line)
                                            // The two line edges are ordered with min and max, so
                                            // the bounds stay in order even when
                                            // textLayout.d(line) exceeds textLayout.e(line).
                                            val centerX = aa.l0_2.N(dragX, min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // The sentinel is replaced only when w4.r_2.a(size,
                                            // 0L) holds or dragX lies within half the width. The
                                            // width is the upper 32 bits of size, halved by
                                            // integer division: with a width of 15 the limit is 7,
                                            // so a gap of 7.5 keeps the sentinel.
                                            if (w4.r_2.a(size, 0L) ||
                                                !(abs(dragX - centerX) > (size shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraph.f(line)
                                                // centerY is the midpoint of paragraph.f(line) and
                                                // paragraph.b(line): with 10 and 30 it is (30 - 10)
                                                // / 2 + 10 = 20.
                                                val centerY = (paragraph.b(line) - top) / 2 + top
                                                // centerX's bits fill the upper 32 bits and
                                                // centerY's bits fill the lower 32. The mask is
                                                // needed because Int.toLong sign-extends, so a
                                                // negative centerY would otherwise set every upper
                                                // bit and overwrite centerX.
                                                offset = (centerX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                f3.b_2(offset)
            }
            // Calls the two-argument callback with the string and false.
            4 -> {
                (first as Function2<Any?, Any?, Any?>).invoke(second as String, false)
                Unit
            }
            5 -> {
                val callbackKey = first as ah.r0_2
                val connectivityManager = second as ConnectivityManager
                // The removal and the emptiness check sit inside one critical section of the
                // ea.i.b lock, so no other caller holding that lock can run between them.
                synchronized(ea.i.b) {
                    val callbacks = ea.i.c
                    callbacks.remove(callbackKey)
                    // Only the removal that empties the set unregisters ea.i.a from the
                    // ConnectivityManager and resets ea.i.d and ea.i.e. Removing an absent key, or
                    // one key of several, leaves the registration in place.
                    if (callbacks.isEmpty()) {
                        aa.z_2.c()
                        connectivityManager.unregisterNetworkCallback(ea.i.a)
                        ea.i.d = null
                        ea.i.e = false
                    }
                }
                Unit
            }
            6 -> {
                val source = first as SelectionSource
                val onResult = second as Function1<Any?, Any?>
                val selection = source.current()
                // The callback runs only when the source has a current selection; a null selection
                // is dropped.
                if (selection != null) {
                    onResult.invoke(selection)
                }
                Unit
            }
            7 -> {
                (first as Function1<Any?, Any?>).invoke(second as String)
                Unit
            }
            8 -> {
                val tracker = first as fa.b_2
                val listener = second as fa.a_2
                val controller = tracker.a
                synchronized(controller.c) {
                    // Because && short-circuits, controller.f() runs only when this listener was
                    // present and was the last one. Removing an absent listener does nothing, even
                    // when the set is already empty.
                    if ((controller.e as LinkedHashSet<Any?>).remove(listener) &&
                        (controller.e as LinkedHashSet<Any?>).isEmpty()
                    ) {
                        controller.f()
                    }
                }
                Unit
            }
            9 -> {
                val descriptor = first as SerialDescriptor
                val json = second as ek.c_2
                // Maps every alternative name to the index of the element that declares it, in the
                // order the names are met.
                val namesMap = LinkedHashMap<String, Int>()
                fk.m.l(json, descriptor)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index) as Iterable<Any?>
                    val nameAnnotations = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is ek.q_2) {
                            nameAnnotations.add(annotation)
                        }
                    }
                    // An element's names are used only when it carries exactly one ek.q_2
                    // annotation; an element with none, or with two or more, is skipped.
                    val alternative = (if (nameAnnotations.size == 1) nameAnnotations[0] else null) as ek.q_2?
                    if (alternative != null) {
                        val names: Array<String>? = alternative.names
                        if (names != null) {
                            for (name in names) {
                                // The error text calls the element an enum value when
                                // descriptor.kind is bk.g_2.V, and a property otherwise.
                                val entity = if (descriptor.kind == bk.g_2.V) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name already in the map throws fk.l_2 naming both elements,
                                // with the earlier index found through aj.g0_2.Q. If element 0
                                // lists "a" and "b" and element 2 lists "b", element 2 fails
                                // against element 0. A name repeated within one element fails
                                // against that same element.
                                if (namesMap.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + entity + " " +
                                        descriptor.getElementName(index) +
                                        " is already one of the names for " + entity + " " +
                                        descriptor.getElementName((aj.g0_2.Q(name, namesMap) as Number).toInt()) +
                                        " in " + descriptor
                                    throw fk.l_2(message)
                                }
                                namesMap[name] = index
                            }
                        }
                    }
                }
                // An empty map is never returned; when no element contributes a name, the result
                // is aj.z_2.a.
                if (namesMap.isEmpty()) aj.z_2.a else namesMap
            }
            10 -> {
                (first as g.f_2).c = second as Function0<Unit>
                Unit
            }
            11 -> {
                (first as g.h_2).d = second as Function2<Any?, Any?, Unit>
                Unit
            }
            13 -> {
                val workManager = first as ba.v_2
                val id = second as UUID
                val database = workManager.j
                // database.b() runs first, database.o() runs only when ja.g_2.a returns normally,
                // and database.l() runs in finally even when ja.g_2.a throws.
                database.b()
                try {
                    val idString = id.toString()
                    ja.g_2.a(workManager, idString)
                    database.o()
                } finally {
                    database.l()
                }
                // Reached only when the bracket above completes without an exception; it passes
                // the manager's i_2, j and l fields.
                ba.k.b(workManager.i_2, workManager.j, workManager.l)
                Unit
            }
            14 -> (first as e1_2).invoke(second as WorkDatabase)
            15 -> {
                val savedState = first as l2.g0_2
                val owner = second as k1.u_2
                val value = savedState.value as k1.g_2
                val scope = owner.d.f.value as tj.g_2
                // The helper is built from the owner's current scope value and the saved value.
                // Both then go, with the owner, into k1.h_2, whose result is returned.
                val helper = b2.l_2(scope, value)
                k1.h_2(owner, value, helper)
            }
            16 -> {
                val source = first as w2.f_2
                val callback = second as w2.c_2
                // Passes aj.z_2.a as the entries; it is the same object kind 9 returns when it
                // finds no names.
                val emptyEntries = aj.z_2.a
                l1.z0_2(source, emptyEntries, callback)
            }
            17 -> {
                val counterHolder = first as aa.b0_2
                val callback = second as l2.u1_2
                // The callback runs only when the counter reads exactly 0.
                if ((counterHolder.b as t2.a_2).get() == 0) {
                    callback.invoke()
                }
                Unit
            }
            18 -> {
                val set = first as w0.h0_2
                val observer = second as l2.y_2
                val elements = set.b
                val metadata = set.a
                // Groups run from index 0 to size - 2, so the final metadata entry is never
                // scanned. With 3 entries only groups 0 and 1 are visited, and with fewer than 2
                // the loop is skipped.
                val lastIndex = metadata.size - 2
                // Walks every occupied slot of the set's metadata groups.
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var slot = metadata[groupIndex]
                        // A group that fails this mask test is skipped whole, and groupIndex still
                        // advances.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // slotCount is 8 for every group before lastIndex and 7 at lastIndex.
                            // Before lastIndex, groupIndex - lastIndex is negative, so its inverse
                            // has a clear sign bit and shifts down to 0. At lastIndex the
                            // difference is 0, its inverse is -1, and it shifts down to 1.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                // A slot byte below 128 marks an occupied slot, whose element sits
                                // at groupIndex * 8 + slotIndex; slot 3 of group 2 is element 19.
                                if ((slot and 0xffL) < 128L) {
                                    observer.A(elements[(groupIndex shl 3) + slotIndex])
                                }
                                // Shifting right by 8 moves the next slot's byte into the low byte
                                // for the next test.
                                slot = slot shr 8
                            }
                            // A group with fewer than 8 slots is the last one, so the scan stops
                            // after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                Unit
            }
            19 -> {
                val savedState = first as l2.g0_2
                val owner = second as m1.b_2
                val value = savedState.value as m1.p_2
                val scope = (owner.d.f as l1.h0_2).value as tj.g_2
                val helper = b2.l_2(scope, value)
                m1.q_2(owner, value, helper)
            }
            20 -> {
                val context = first as Context
                val enabledState = second as l2.a1_2<*>
                // Passes the negation of the state's current value to PreferenceSwitch.setEnabled.
                PreferenceSwitch.setEnabled(context, !(enabledState.value as Boolean))
                Unit
            }
            21 -> {
                val newValue = first as p4.w_2
                val state = second as l2.a1_2<Any?>
                // The state is written only when k4.m0_2.b returns false for the b fields or the c
                // fields differ, so an equal value never reassigns state.value.
                if (!k4.m0_2.b(newValue.b, (state.value as p4.w_2).b) ||
                    newValue.c != (state.value as p4.w_2).c
                ) {
                    state.value = newValue
                }
                Unit
            }
            22 -> {
                val holder = first as q1.k1_2?
                var text = second as k4.g_2
                // A null holder returns the given text unchanged.
                if (holder != null) {
                    val transforms = holder.c
                    val result: k4.g_2?
                    if (transforms.isEmpty()) {
                        result = holder.b
                    } else {
                        val original = holder.b
                        val transformScope = q1.s0_2(original)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms[index] as Function1<Any?, Any?>).invoke(transformScope)
                        }
                        result = transformScope.b
                    }
                    // The result is stored back into holder.b even when it is null; the returned
                    // text falls back to second only in that case.
                    holder.b = result
                    if (result != null) {
                        text = result
                    }
                }
                text
            }
            23 -> {
                val annotation = first as k4.e_2
                val uriHandler = second as a4.q1_2
                val link = annotation.a as k4.m
                // Only k4.l_2 opens a URL and only k4.k calls a listener; any other link type does
                // nothing.
                if (link is k4.l_2) {
                    try {
                        val url = link.a
                        try {
                            val context = uriHandler.a
                            val uri = Uri.parse(url)
                            context.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (e: ActivityNotFoundException) {
                            // A missing activity is rethrown as IllegalArgumentException. The
                            // outer catch swallows it, along with any other
                            // IllegalArgumentException raised inside the outer try, so a link that
                            // cannot be opened ends silently.
                            val message = r3.a_2.e('.', "Can't open ", url)
                            throw IllegalArgumentException(message, e)
                        }
                    } catch (e: IllegalArgumentException) {
                    }
                } else if (link is k4.k) {
                    val listener = link.c
                    // The listener receives listener.c; a link without a listener is ignored.
                    if (listener != null) {
                        (listener.b as eh.o0_2).invoke(listener.c as String)
                    }
                }
                Unit
            }
            24 -> {
                (first as Function1<Any?, Any?>).invoke((second as ItemModel).payload)
                Unit
            }
            25 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as Function0<Any?>).invoke()
                Unit
            }
            26 -> {
                // The Function0's result is cast to x3.v_2, passed to n0, packed by w4.o_2.i and
                // returned wrapped by w4.n_2.
                val packed = w4.o_2.i((first as x1.d_2).n0((second as Function0<Any?>).invoke() as x3.v_2))
                w4.n_2(packed)
            }
            27 -> {
                val owner = first as t1.d_2
                val item = second as t1.g_2
                owner.d.invoke(item)
                Unit
            }
            28 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the hash of the classified text, or 0 when the text is null,
                // so texts with different hashes get separate PendingIntents.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592,
                )
                // From API level 34 the intent is sent through v1.o_2.a; below that,
                // pendingIntent.send() is called directly.
                if (Build.VERSION.SDK_INT >= 34) {
                    v1.o_2.a(pendingIntent)
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            else -> {
                val navigatorState = first as v8.l_2
                val popUpTo = second as androidx.navigation.NavBackStackEntry
                // The back stack is read and replaced inside one critical section of
                // navigatorState.a's lock.
                synchronized(navigatorState.a) {
                    val backStack = navigatorState.b
                    val entries = backStack.value as Iterable<Any?>
                    val kept = ArrayList<Any?>()
                    // Keeps the entries before the first one equal to popUpTo and drops it and
                    // everything after it: [A, B, C, D] with popUpTo C becomes [A, B]. When
                    // popUpTo is absent, every entry is kept in a new list.
                    for (entry in entries) {
                        if (entry as androidx.navigation.NavBackStackEntry == popUpTo) {
                            break
                        }
                        kept.add(entry)
                    }
                    backStack.value = kept
                }
                Unit
            }
        }
    }

    /**
     * Builds kind 2, which launches block undispatched in scope.
     */
    constructor(scope: CoroutineScope, block: Function1<*, *>) : this(2, scope, block as gj.j_2)

    /**
     * Builds kind 23, with annotation as first and uriHandler as second.
     */
    constructor(holder: q1.k1_2?, annotation: k4.e_2, uriHandler: a4.q1_2) : this(23, annotation, uriHandler)

    /**
     * Builds kind 29, which reaches the else arm and trims state's back stack at popUpTo.
     */
    constructor(state: v8.l_2, popUpTo: androidx.navigation.NavBackStackEntry, saveState: Boolean) : this(29, state, popUpTo)
}
