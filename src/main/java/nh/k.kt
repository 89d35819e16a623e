/*
 * Builds the error dialog's body as a composable and runs it at once with the caller's composer.
 * The captured values arrive untyped, so invoke casts them first: the notice gives the action that
 * picks the buttons, and the visuals give the icon and colours. The two callbacks are wired into
 * those buttons.
 */
package nh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.error.ErrorAction
import app.error.ErrorNotice
import app.ui.error.ErrorVisuals
import app.ui.theme.ThemeColors

/**
 * Dialog contents (composer, changed), selected by [kind]. Kind 1 is the body of
 * ErrorScreens.ErrorDialog: on the category's background, its icon in the accent colour, the
 * message, then "OK" for a notice that offers nothing (the action NONE), or "Fermer" and the
 * notice's action ("Réessayer", "Se reconnecter"), which closes the dialog and runs it.
 */
class k(
    private val visuals: Any?,
    private val notice: Any?,
    private val message: Any?,
    private val onDismiss: Any?,
    private val onAction: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Only kind 1 has a body, and any other kind throws before a capture is cast.
        if (kind != 1) throw IllegalStateException("nh.k kind $kind not written")
        val look = visuals as ErrorVisuals
        // A notice of another type throws ClassCastException here, before anything is drawn.
        val action = (notice as ErrorNotice).action
        val dismiss = onDismiss as oj.a_2
        val act = onAction as oj.c_2
        // The packed Long becomes a Color through toULong. The icon tint and every button label
        // share it.
        val accent = Color(look.accent.toULong())
        // The body runs with changed flags 0, not with the changed value passed to invoke.
        val body: @Composable () -> Unit = {
            Column(
                Modifier.background(Color(look.background.toULong()), RoundedCornerShape(16.dp)).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The padding comes after size, so the icon draws in 40 by 32 dp.
                Icon(look.icon, contentDescription = null, tint = accent, modifier = Modifier.size(40.dp).padding(bottom = 8.dp))
                Text(message as String, color = Color(ThemeColors.textPrimary.toULong()), fontSize = 15.sp)
                Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                    if (action == ErrorAction.NONE) {
                        // The OK button passes NONE to onAction and does not call dismiss itself.
                        TextButton(onClick = { act.invoke(action) }) { Text("OK", color = accent) }
                    } else {
                        TextButton(onClick = { dismiss.invoke() }) { Text("Fermer", color = accent) }
                        // Dismiss runs first, then the action, so the dialog is already closed
                        // when the action runs.
                        TextButton(onClick = { dismiss.invoke(); act.invoke(action) }) {
                            // Any action other than RETRY or NONE gets the label "Se reconnecter".
                            Text(if (action == ErrorAction.RETRY) "Réessayer" else "Se reconnecter", color = accent)
                        }
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
