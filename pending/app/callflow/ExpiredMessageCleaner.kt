package app.callflow

import kotlinx.coroutines.delay
import app.chat4.ChatViewModel

/**
 * Either removes expired messages from [viewModel] after a delay, or settles a fling
 * velocity through [controller] and its nested scroll dispatcher.
 */
class ExpiredMessageCleaner private constructor(
    private val viewModel: ChatViewModel?,
    private val controller: ScrollController?,
    private val deadlineMillis: Long,
    private val startMillis: Long,
) {

    constructor(deadlineMillis: Long, startMillis: Long, viewModel: ChatViewModel) :
        this(viewModel, null, deadlineMillis, startMillis)

    constructor(controller: ScrollController) : this(null, controller, 0L, 0L)

    suspend fun run() {
        // Waits at least 100 ms.
        var delta: Long = deadlineMillis - startMillis
        // For example, a deadline of 1050 and a start of 1000 give 50, which is raised to 100.
        if (delta < 100) {
            delta = 100
        }

        delay(delta)

        clean()
    }

    private fun clean() {
        // This instance needs a viewModel, and one built only with a controller throws here.
        val messages = viewModel!!.messages
        while (true) {
            val old = messages.value

            // Messages without expiresAt are kept. A message whose expiresAt equals the current
            // time is dropped, and the clock is read once per message.
            val new = old.filter { msg ->
                msg.expiresAt == null || msg.expiresAt!! > System.currentTimeMillis()
            }

            // If another writer changed the list after it was read, the filter is repeated on the
            // fresh value.
            if (messages.compareAndSet(old, new)) {
                break
            }
        }
    }

    /**
     * Offers the velocity to the nested scroll parents before and after the fling and returns
     * the part of it that was used.
     */
    suspend fun settleFling(velocity: w4.w_2): w4.w_2 {
        // This needs a controller, and one built for message cleanup throws here.
        val logic = controller!!
        val total = velocity.a
        val preConsumed = logic.nestedScrollDispatcher.b(total)
        val available = w4.w_2.d(total, preConsumed.a)
        val velocityLeft = logic.fling(available).a
        val postConsumed = logic.nestedScrollDispatcher.a(w4.w_2.d(available, velocityLeft), velocityLeft)
        return w4.w_2(w4.w_2.d(total, w4.w_2.d(velocityLeft, postConsumed.a)))
    }
}
