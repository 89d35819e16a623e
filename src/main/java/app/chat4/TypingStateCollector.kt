/*
 * Collects (chatId, participantId, action) events and keeps the view model's typing and recording
 * job maps up to date for the open chat. Events for any other chat are dropped. Each handled event
 * cancels the participant's pending jobs, then either starts a five-second expiry job in `scope`
 * or just removes the entries. `updateTypingParticipants` is called after every handled event.
 */
package app.chat4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal final class TypingStateCollector(
    private val viewModel: ChatViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Triple<String, String, String>> {

    override suspend fun emit(value: Triple<String, String, String>) {
        val chatId = value.first
        val pid = value.second
        val action = value.third
        if (chatId == viewModel.currentChatId) {
            // Both jobs are cancelled first so that an older expiry job cannot later remove the
            // entry stored for this participant below.
            viewModel.typingJobs[pid]?.cancel()
            viewModel.recordingJobs[pid]?.cancel()

            when (action) {
                "TYPING" -> {
                    viewModel.typingJobs[pid] = scope.launch {
                        delay(5000)
                        viewModel.typingJobs.remove(pid)
                        viewModel.updateTypingParticipants()
                    }
                    // A participant is kept in at most one map, so starting to type clears any
                    // recording state.
                    viewModel.recordingJobs.remove(pid)
                }
                "RECORDING" -> {
                    viewModel.recordingJobs[pid] = scope.launch {
                        delay(5000)
                        viewModel.recordingJobs.remove(pid)
                        viewModel.updateTypingParticipants()
                    }
                    // Likewise, recording replaces typing for this participant.
                    viewModel.typingJobs.remove(pid)
                }
                "STOP" -> {
                    viewModel.typingJobs.remove(pid)
                    viewModel.recordingJobs.remove(pid)
                }
            }
            viewModel.updateTypingParticipants()
        }
    }
}
