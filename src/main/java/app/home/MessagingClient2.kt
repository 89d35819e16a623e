package app.home

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Messaging counters read by HomeViewModel: [unreacRounds] is the total of unread messages shown
 * at home. Nothing in the first commit sets it yet.
 */
object MessagingClient2 {
    val unreacRounds = MutableStateFlow(0)
}
