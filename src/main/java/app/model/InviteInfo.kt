package app.model

/**
 * An invite as the invite card shows it: [code] is the text that is shown, shared and copied;
 * [expiresAt] is the server's expiry as received (unparsed), or null when there is none, in which
 * case the card shows no expiry line.
 */
data class InviteInfo(
    @JvmField val code: String,
    @JvmField val expiresAt: String?,
)
