package app.chat

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Tapping a selectable row: removes [key] from [selectedKeys] when [contains] says it is selected,
 * adds it otherwise.
 */
class ToggleSelectionAction(
    private val contains: Boolean,
    private val selectedKeys: SnapshotStateList<String>,
    private val key: String
) : () -> Unit {
    override fun invoke() {
        if (contains) selectedKeys.remove(key) else selectedKeys.add(key)
    }
}
