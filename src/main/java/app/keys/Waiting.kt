package app.keys

/**
 * No key result yet: the key handlers emit it while they wait for a key (AuthViewModel shows
 * AuthState.Waiting for it).
 */
object Waiting : AuthEvent()
