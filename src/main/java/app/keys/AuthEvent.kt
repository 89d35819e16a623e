package app.keys

/**
 * Result of a key-unlock attempt (YubiKey or password): Success carries the master key, Error a
 * user-facing message.
 */
sealed class AuthEvent
