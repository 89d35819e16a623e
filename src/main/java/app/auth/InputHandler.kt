/*
 * Routes Compose input callbacks into one MutableState, with mode choosing how p1 is checked or
 * transformed before it is written. Some text modes store the string as given, some store it only
 * when it is at most 64 characters, and others filter it to a lowercase identifier of at most 20
 * characters or a lowercase hex string of at most 64. Input over a limit is dropped, and the state
 * keeps its previous value. Other modes build a lazy list from the list in state, call a function
 * held in state, store whether every result in a map is true, or store LayoutCoordinates. Every
 * mode except 14 dereferences state with !!, so a null state throws there.
 */
package app.auth

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.call.actions.EmptyListContent
import app.chat.ListGetAction
import app.dispatch.ChatItemBuilder
import app.keys.KeySelector
import app.navigation.ListRowContent
import java.util.Locale

/**
 * Shared single-argument handler writing into [state]; [mode] selects the behaviour.
 */
class InputHandler(
    private val state: MutableState<Any?>?,
    private val mode: Int
) : oj.c_2 {

    /**
     * Returns Unit in every mode except 8, which returns a Float. Mode 13 has no branch and falls
     * into else, like any other unlisted mode.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val input = p1 as String
                // Lowercasing happens before filtering and uses Locale.ROOT, so the result does
                // not depend on the device language. isLetterOrDigit also accepts non-ASCII
                // letters and digits.
                val lowered = input.lowercase(Locale.ROOT)
                // Keeps letters, digits, '_' and '.'
                val builder = StringBuilder()
                for (char in lowered) {
                    if (char.isLetterOrDigit() || char == '_' || char == '.') {
                        builder.append(char)
                    }
                }
                val filtered = builder.toString()
                // The limit is checked after filtering, and longer results are rejected, not cut.
                // "John.Doe!" becomes "john.doe" (8 characters) and is stored, while 21 valid
                // characters leave the state unchanged.
                if (filtered.length <= 20) {
                    state!!.value = filtered
                }
                return Unit
            }
            1 -> {
                val text = p1 as String
                // A 65-character input is ignored as a whole rather than truncated to 64.
                if (text.length <= 64) {
                    state!!.value = text
                }
                return Unit
            }
            2 -> {
                val text = p1 as String
                state!!.value = text
                return Unit
            }
            3 -> {
                // Same filtering and 20-character limit as mode 0.
                val input = p1 as String
                val lowered = input.lowercase(Locale.ROOT)
                // Keeps letters, digits, '_' and '.'
                val builder = StringBuilder()
                for (char in lowered) {
                    if (char.isLetterOrDigit() || char == '_' || char == '.') {
                        builder.append(char)
                    }
                }
                val filtered = builder.toString()
                if (filtered.length <= 20) {
                    state!!.value = filtered
                }
                return Unit
            }
            4 -> {
                // Modes 4 and 5 apply the same 64-character rule as mode 1.
                val text = p1 as String
                if (text.length <= 64) {
                    state!!.value = text
                }
                return Unit
            }
            5 -> {
                val text = p1 as String
                if (text.length <= 64) {
                    state!!.value = text
                }
                return Unit
            }
            6 -> {
                val scope = p1 as LazyListScope
                val current = state!!
                // For an empty list, one item from EmptyListContent is added. The items call below
                // still runs and adds zero rows.
                if ((current.value as List<*>).isEmpty()) {
                    scope.item(content = EmptyListContent.content)
                }
                // The key, contentType and rowContent lambdas all read this same list, so their
                // indices match size.
                val value = current.value as List<*>
                val keySelector = KeySelector(14)
                val size = value.size
                val key = ChatItemBuilder(2, keySelector, value)
                val contentType = ListGetAction(1, value)
                val rowContent = ListRowContent(value, 6)
                scope.items(
                    size, key, contentType,
                    composableLambdaInstance(802480018, true, rowContent) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            7 -> {
                val text = p1 as String
                state!!.value = text
                return Unit
            }
            8 -> {
                val fraction = p1 as Float
                // Here state holds a function rather than a plain value. It is called with the
                // fraction, and its Number result is converted to Float, which this mode returns.
                return ((state!!.value as (Any?) -> Any?).invoke(fraction) as Number).toFloat()
            }
            9 -> {
                val text = p1 as String
                state!!.value = text
                return Unit
            }
            10 -> {
                val text = p1 as String
                state!!.value = text
                return Unit
            }
            11 -> {
                val input = p1 as String
                // Keeps hexadecimal digits only
                val builder = StringBuilder()
                for (char in input) {
                    // ':' is the character after '9', and 'g'/'G' come after 'f'/'F', so the
                    // accepted ranges are 0-9, a-f and A-F. For example, "0xFF" drops the x and is
                    // stored as "0ff".
                    if ('0' <= char && char < ':' || 'a' <= char && char < 'g' || 'A' <= char && char < 'G') {
                        builder.append(char)
                    }
                }
                val hex = builder.toString().lowercase(Locale.ROOT)
                // The limit counts only the characters that survived filtering, so dropped
                // separators do not count toward 64.
                if (hex.length <= 64) {
                    state!!.value = hex
                }
                return Unit
            }
            12 -> {
                val results = p1 as Map<*, *>
                // True when every result is true (also when there are none)
                val allGranted = results.values.all { it as Boolean }
                // Each map value is cast to Boolean, so a non-Boolean value throws
                // ClassCastException.
                state!!.value = allGranted
                return Unit
            }
            14 -> {
                val list = p1 as List<*>?
                if (state != null) {
                    state.value = list
                }
                return Unit
            }
            15 -> {
                val offset = p1 as f3.b_2
                (state!!.value as (Any?) -> Any?).invoke(offset)
                return Unit
            }
            16 -> {
                // Modes 16, 17 and all unlisted modes store the LayoutCoordinates the same way.
                state!!.value = p1 as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }
            17 -> {
                state!!.value = p1 as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }
            else -> {
                state!!.value = p1 as androidx.compose.ui.layout.LayoutCoordinates
                return Unit
            }
        }
    }
}
