package group

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Create action of the group creation screen: runs app.group.CreateGroupAction in scope, keeping
 * isCreating set while it runs; on success calls onGroupCreated, else puts a message in errorState.
 */
class CreateGroupAction(
    private val scope: CoroutineScope,
    private val isCreating: l2.a1_2<*>,
    private val onGroupCreated: () -> Unit,
    private val errorState: l2.a1_2<*>
) : (String, Set<String>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(groupName: String, memberIds: Set<String>) {
        scope.launch {
            (isCreating as l2.a1_2<Any?>).value = true
            (errorState as l2.a1_2<Any?>).value = null
            val created = app.group.CreateGroupAction(groupName, memberIds.toList()).createGroup()
            isCreating.value = false
            if (created) {
                onGroupCreated()
            } else {
                errorState.value = "La cr\u00e9ation du groupe a \u00e9chou\u00e9"
            }
        }
    }
}
