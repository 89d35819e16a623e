// Bridge helper: KeyboardOptions and KeyboardActions built as the decompiled code's constructor calls ask, for the Java bridges q1.o0_2 and q1.n0_2 (the real synthetic constructors are hidden from Java).
@file:JvmName("TextFieldCalls")

package q1

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction

/** KeyboardOptions(imeAction = the ImeAction whose value is [imeAction]), every other parameter at its default. */
fun keyboardOptions(imeAction: Int): KeyboardOptions = KeyboardOptions(
    imeAction = when (imeAction) {
        0 -> ImeAction.None
        1 -> ImeAction.Default
        2 -> ImeAction.Go
        3 -> ImeAction.Search
        4 -> ImeAction.Send
        5 -> ImeAction.Previous
        6 -> ImeAction.Next
        7 -> ImeAction.Done
        else -> ImeAction.Unspecified
    }
)

/** KeyboardActions(onDone = [onDone]), the other actions at their defaults. */
fun keyboardActions(onDone: (KeyboardActionScope) -> Any?): KeyboardActions = KeyboardActions(onDone = { onDone(this) })
