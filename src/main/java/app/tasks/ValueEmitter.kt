/*
 * Passes value to sender.a, through f1.l_2 for kind 0 and as is for every other kind.
 */
package app.tasks

class ValueEmitter(private val kind: Int, private val sender: f1.i, private val value: f1.k) {
    suspend fun emit() {
        when (kind) {
            0 -> sender.a(f1.l_2(value))
            else -> sender.a(value)
        }
    }
}
