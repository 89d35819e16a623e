/*
 * Someone currently typing, or recording when isRecording is true.
 */
package com.cyvofen.govchat.core.model

data class TypingParticipant(val userId: String, val displayName: String, val isRecording: Boolean)
