package app.security2

/** The sender that the app's own notices (system chat messages) are sent under. */
object SystemSender {
    /** Sender id and name of a system message (MessageSender kind 1). */
    const val NAME = "SYSTEM"
}
