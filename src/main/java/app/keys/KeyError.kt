/*
 * AuthEvent subtype that reports a failure through one message string.
 */
package app.keys

data class Error(val message: String) : AuthEvent()
