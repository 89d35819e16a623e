package app.contacts

/** An invite request the server refused; the message is the user-facing reason (InviteRepository). */
class InviteException(message: String) : Exception(message)
