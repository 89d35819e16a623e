/*
 * Bundles several unrelated single-argument callbacks into one class. A constructor stores a mode
 * number, four untyped slots and a flag, and invoke casts those slots back to whatever types that
 * mode expects. Mode 0 submits a login form, mode 1 fills a lazy list, mode 2 reacts to an offset
 * on a text field, and every other mode forwards a navigation back stack entry. Because the slots
 * are Any?, pairing a mode with the wrong constructor arguments is caught only when invoke runs,
 * as a ClassCastException.
 */
package app.auth

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import app.attachments.ItemRowContent
import app.chat.ListGetAction
import app.dispatch.ChatItemBuilder
import app.navigation.ChatNavGraphContent
import kotlin.jvm.internal.Ref

/**
 * Shared single-argument handler; [mode] selects which captured values are used.
 */
class ActionHandler : (Any?) -> Any? {
    /**
     * Picks the branch of invoke. The second constructor fixes it at 0 and the third at 3, while
     * the first takes it from the caller.
     */
    val mode: Int
    val first: Any?
    val second: Any?
    val flag: Boolean
    val third: Any?
    val fourth: Any?

    constructor(mode: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, flag: Boolean) {
        this.mode = mode
        this.first = first
        this.second = second
        this.flag = flag
        this.third = third
        this.fourth = fourth
    }

    /**
     * Stores the two text states rather than their strings, so invoke submits the values current
     * at call time, not those at construction.
     */
    constructor(
        focusManager: FocusManager,
        flag: Boolean,
        onSubmit: (String, String) -> Unit,
        pseudoState: MutableState<String>,
        passwordState: MutableState<String>
    ) {
        this.mode = 0
        this.first = focusManager
        this.flag = flag
        this.second = onSubmit
        this.third = pseudoState
        this.fourth = passwordState
    }

    /**
     * Mode 3 has no branch of its own, so this handler always takes the else branch of invoke.
     */
    constructor(firstRef: Ref.BooleanRef, secondRef: Ref.BooleanRef, target: y8.f_2, flag: Boolean, extra: aj.m) {
        this.mode = 3
        this.first = firstRef
        this.second = secondRef
        this.third = target
        this.flag = flag
        this.fourth = extra
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val focusManager = first as FocusManager
                val onSubmit = second as (String, String) -> Unit
                val pseudoState = third as MutableState<*>
                val passwordState = fourth as MutableState<*>
                // Focus is cleared on every call, even when nothing is submitted.
                focusManager.clearFocus()
                // Submits only when both fields are filled and flag is not set
                if (!(pseudoState.value as String).isBlank() && !(passwordState.value as String).isBlank() && !flag) {
                    // With pseudo "bob" and a password of "   ", isBlank is true for the password,
                    // so onSubmit is skipped.
                    onSubmit(pseudoState.value as String, passwordState.value as String)
                }
                return Unit
            }
            1 -> {
                val items = first as List<*>
                val selected = second as Set<*>
                val callback = third as (Any?) -> Any?
                val otherCallback = fourth as (Any?) -> Any?
                val scope = p1 as LazyListScope
                val keySelector = ChatNavGraphContent(27)
                val size = items.size
                val key = ChatItemBuilder(7, keySelector, items)
                val contentType = ListGetAction(11, items)
                val rowContent = ItemRowContent(items, selected, flag, callback, otherCallback)
                // The size, key and contentType lambdas all index the same items list, so they
                // stay consistent with one another. rowContent is wrapped as a tracked composable
                // lambda under a fixed key.
                scope.items(size, key, contentType, composableLambdaInstance(802480018, true, rowContent))
            }
            2 -> {
                val fieldState = first as q1.p0_2
                val focusRequester = second as FocusRequester
                val selectionManager = third as b2.l1_2
                val offsetMapping = fourth as p4.p_2
                val offset = p1 as f3.b_2
                // Focus is requested only when b() returns false; otherwise c is called instead,
                // if it is non-null.
                if (!fieldState.b()) {
                    focusRequester.requestFocus()
                } else {
                    val keyboard = fieldState.c
                    if (keyboard != null) {
                        (keyboard as a4.k2_2).b()
                    }
                }
                // b() is evaluated again here rather than reused from the check above.
                if (fieldState.b() && flag) {
                    if (fieldState.a() != q1.f0_2.Selection) {
                        val layout = fieldState.d()
                        if (layout != null) {
                            val position = offset.a
                            val processor = fieldState.d
                            val onValueChange = fieldState.v
                            // The position is passed through layout.b and then through
                            // offsetMapping.transformedToOriginal. The resulting offset is given
                            // twice to k4.e0_2.b when the new value is built.
                            val transformedToOriginal = offsetMapping.transformedToOriginal(layout.b(position, true))
                            onValueChange.invoke(
                                p4.w_2.a(
                                    processor.b as p4.w_2, null,
                                    k4.e0_2.b(transformedToOriginal, transformedToOriginal), 5
                                )
                            )
                            // The state becomes Cursor only for non-empty text; with empty text it
                            // keeps its previous value.
                            if (fieldState.a.a.b.length > 0) {
                                fieldState.k.value = q1.f0_2.Cursor
                            }
                        }
                    } else {
                        // In Selection state the offset goes to selectionManager.g, and no new
                        // value is sent through onValueChange.
                        selectionManager.g(offset)
                    }
                }
                return Unit
            }
            else -> {
                val firstRef = first as Ref.BooleanRef
                val secondRef = second as Ref.BooleanRef
                val target = third as y8.f_2
                val extra = fourth as aj.m
                val entry = p1 as androidx.navigation.NavBackStackEntry
                // Both refs are set to true before target.o runs, so they already read true while
                // it executes.
                firstRef.element = true
                secondRef.element = true
                target.o(entry, flag, extra)
            }
        }
        return Unit
    }
}
