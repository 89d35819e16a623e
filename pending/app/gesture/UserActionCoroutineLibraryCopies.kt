// Library copies split from src/main/java/app/gesture/UserActionCoroutine.kt: runUserAction (Compose foundation's TextFieldSelectionManager.copy: the selection to the clipboard, then collapsed); the real library does this work, so it is not built. No app code calls it.
package app.gesture

import app.executor.AppHelpers
import clip.ClipContents
import handles.HandleVisibility
import range.SelectionRange
import range.SelectionRanges
import transform.MaskedTransformation

/**
 * Copy the selected text to the clipboard, optionally collapsing the selection
 * to its end first. Does nothing for an empty selection or masked input.
 */
internal suspend fun ActionHost.runUserAction(cancelSelection: Boolean) {
    // An empty selection has nothing to copy, so the clipboard and the value are left untouched.
    if (SelectionRange.isCollapsed(currentValue().selection)) return
    if (transformation is MaskedTransformation) return

    // The slice is taken before the selection is collapsed below, so the copied text comes from
    // the original selection.
    val slice = AppHelpers.sliceSelection(currentValue())

    if (cancelSelection) {
        // Leave a collapsed cursor at the end of the former selection.
        val end = SelectionRange.end(currentValue().selection)
        onValueChange.invoke(
            ActionHost.createValue(
                currentValue().text,
                SelectionRanges.create(end, end),
            )
        )
        setHandleState(HandleVisibility.None)
    }
    // With no clipboard the copy is skipped, even if the selection was already collapsed above.
    clipboard?.setContent(ClipContents.fromText(slice))
}
