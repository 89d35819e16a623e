package aa

/**
 * One-argument callbacks chosen by [kind] that ignore their argument. Kind 4 is the frame callback
 * BackgroundWorker waits on (the frame time is not used); kinds 22 to 25 are the defaults that
 * showChatContent (app.chat.ui) keeps for an omitted onDraftChange, onDeleteForMe,
 * onDeleteForEveryone and onDeleteCallEntries. Any other kind throws.
 */
class h_2(private val kind: Int) : oj.c_2 {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            4, 22, 23, 24, 25 -> Unit
            else -> throw IllegalArgumentException("aa.h_2: no callback for kind $kind")
        }
        return Unit
    }
}
