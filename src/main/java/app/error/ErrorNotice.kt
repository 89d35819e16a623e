package app.error

/**
 * A notice that ErrorCenter puts up as a dialog (ErrorScreens.ErrorDialog): its [kind] gives the
 * fallback text ([Kind.messageRes]) and the category that picks the dialog's icon and colours;
 * [message] is its own text, if any; [action] what the dialog offers. AppError is the notice of a
 * reported error, ErrorCode its kind.
 */
interface ErrorNotice {
    val kind: Kind
    val message: String?
    val action: ErrorAction

    interface Kind {
        /** String resource shown when the notice has no message of its own. */
        val messageRes: Int

        /** The category; ErrorDialog picks icon and colours by its ordinal (0 to 9). */
        val category: Enum<*>
    }
}
