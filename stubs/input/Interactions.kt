// Bridge: invented names for androidx.compose.foundation.interaction types (Kotlin callers): InputEvent = Interaction, Press*/Hover*/Focus* = the real interaction classes.
package input

typealias InputEvent = androidx.compose.foundation.interaction.Interaction
typealias PressEvent = androidx.compose.foundation.interaction.PressInteraction
typealias PressStart = androidx.compose.foundation.interaction.PressInteraction.Press
typealias PressEnd = androidx.compose.foundation.interaction.PressInteraction.Release
typealias PressCancel = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias HoverEnter = androidx.compose.foundation.interaction.HoverInteraction.Enter
typealias HoverExit = androidx.compose.foundation.interaction.HoverInteraction.Exit
typealias FocusGained = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias FocusLost = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
