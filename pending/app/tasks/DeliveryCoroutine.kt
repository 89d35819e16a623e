/*
 * Passes value to owner.d0's a: through f1.j_2 for kinds 0 and 1, as is for kind 2, otherwise
 * through f1.l_2; does nothing when d0 is null.
 */
package app.tasks

class DeliveryCoroutine(private val kind: Int, private val owner: b1.i, private val value: f1.k) {
    suspend fun run() {
        val sink = owner.d0 ?: return
        when (kind) {
            0, 1 -> sink.a(f1.j_2(value))
            2 -> sink.a(value)
            else -> sink.a(f1.l_2(value))
        }
    }
}
