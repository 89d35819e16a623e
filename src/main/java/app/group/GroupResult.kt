/*
 * Sealed base for group outcomes; GroupSuccess and GroupError each add a message.
 */
package app.group

sealed class GroupResult
