/*
 * Turns typing and recording events into per-conversation indicator text in the view model's
 * fileCache. Each event is a triple of target id, sender id and status. The view model's
 * messageCache keeps one launched job per target, and every event cancels the previous job for its
 * target before the contact list is refreshed.
 */
package app.home

import app.call.state.NameResolver
import app.coroutines.CoroutineBlock
import app.chat.store.SecureDatabase
import app.storage.CloseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecteur des indicateurs d'activité temporaires (Typing/Recording).
 * Associe un texte d'indicateur à la conversation lorsqu'un utilisateur écrit ou enregistre.
 */
class TypingIndicatorCollector(private val viewModel: HomeViewModel, private val scope: CoroutineScope) :
    FlowCollector<Triple<String, String, String>> {

    override suspend fun emit(value: Triple<String, String, String>) {
        val targetId = value.first
        val senderId = value.second
        val status = value.third

        // Cancelling first ensures that a new event for the same target always ends the earlier
        // indicator job, whether it sets new text or stops.
        viewModel.messageCache[targetId]?.cancel()

        if (status == "STOP") {
            viewModel.fileCache.remove(targetId)
        } else {
            // A matching row in the groups table marks the target as a group. A missing row or a
            // null database gives text without a sender name.
            val groupMetadata = SecureDatabase.getDatabase()
                ?.query("\"groups\"", null, "group_id=?", arrayOf(targetId), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) CloseHelper.readGroupInfo(cursor) else null }

            val indicatorText = if (groupMetadata != null) {
                val senderName = NameResolver.resolveName(senderId)
                // Any status other than RECORDING or STOP is treated as typing.
                if (status == "RECORDING") "$senderName enregistre..." else "$senderName écrit..."
            } else {
                if (status == "RECORDING") "Enregistre un audio..." else "En train d'écrire..."
            }
            viewModel.fileCache[targetId] = indicatorText

            // Tâche liée à l'indicateur, annulée au prochain événement de la même conversation
            viewModel.messageCache[targetId] = scope.launch {
                // The job is stored under the same target so that the next event for it can cancel
                // this one.
                CoroutineBlock(viewModel, targetId, indicatorText, 14).invoke(this)
            }
        }

        viewModel.refreshContactList()
    }
}
