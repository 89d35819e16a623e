package app.callflow

import kotlinx.coroutines.delay
import app.chat4.ChatViewModel

/**
 * Removes expired messages from [viewModel] after a delay. (The fling-settling form of this class
 * is a Compose copy, split to pending/app/callflow/ExpiredMessageCleanerLibraryCopies.kt.)
 */
class ExpiredMessageCleaner private constructor(
    private val viewModel: ChatViewModel?,
    private val deadlineMillis: Long,
    private val startMillis: Long,
) {

    constructor(deadlineMillis: Long, startMillis: Long, viewModel: ChatViewModel) :
        this(viewModel, deadlineMillis, startMillis)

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
        // Every instance is built with a viewModel (the secondary constructor).
        val messages = viewModel!!._messages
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
}
