/*
 * Kind 0 creates a buffer with f1.f_2 and stores it in owner.p0, but only while p0 is empty. Any
 * other kind wraps the stored p0 with f1.g_2 and then clears p0. Either path, when owner.d0 is
 * set, launches a SuspendBlock in owner.D0() to deliver the result without waiting for it.
 */
package app.tasks

import kotlinx.coroutines.launch

class InitCoroutine(private val kind: Int, private val owner: b1.i) {
    suspend fun run() {
        when (kind) {
            0 -> {
                if (owner.p0 == null) {
                    val buffer = f1.f_2()
                    owner.d0?.let { sink ->
                        owner.D0().launch {
                            SuspendBlock(sink, buffer, null, 4).run()
                        }
                    }
                    // p0 is stored even when d0 is null, so a later non-zero kind still finds the
                    // buffer to wrap.
                    owner.p0 = buffer
                }
            }

            else -> {
                owner.p0?.let { buffer ->
                    val envelope = f1.g_2(buffer)
                    owner.d0?.let { sink ->
                        owner.D0().launch {
                            SuspendBlock(sink, envelope, null, 5).run()
                        }
                    }
                    // Clearing p0 lets the next kind 0 create a fresh buffer.
                    owner.p0 = null
                }
            }
        }
    }
}
