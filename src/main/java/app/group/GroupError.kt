/*
 * Failure case of GroupResult, holding a message, printed as Error(message=...).
 */
package app.group

data class GroupError(val message: String) : GroupResult() {
    override fun toString(): String = "Error(message=$message)"
}
