/*
 * Success case of GroupResult, which createGroup emits on GroupRepository.messageEvents.
 */
package app.group

data class GroupSuccess(val message: String) : GroupResult() {
    override fun toString(): String = "Success(message=$message)"
}
