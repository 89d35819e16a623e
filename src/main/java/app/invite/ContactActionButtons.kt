/*
 * Renders the inner content of the contact section's buttons and result cards from a ContactState,
 * with the branch fixed by the idx given at construction. Each call of invoke reads the state
 * fields anew, so a recomposition after isAdding, isGenerating, contactName or errorMessage change
 * shows the new content. Branch 0 and the fallback branch replace their label with a spinner while
 * work runs; branches 1 and 2 show the outcome.
 */
package app.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors

/**
 * Contenus des boutons et cartes de la section contact, selon [idx] :
 * 0 ajout du contact, 1 succès, 2 erreur, autre génération du QR code.
 */
class ContactActionButtons(val uiState: ContactState, val idx: Int) {
    @Composable
    operator fun invoke(p: Any?) {
        // idx never changes for an instance, so one instance always draws the same kind of
        // content; any value other than 0, 1 or 2, negatives included, falls to the QR generation
        // branch.
        when (idx) {
            0 -> {
                // While isAdding is true the label gives way to a 24 dp spinner, so the add button
                // shows progress instead of text.
                if (uiState.isAdding) {
                    CircularProgressIndicator(
                        Modifier.size(24.dp),
                        color = Color(g3.s_2.c.toULong())
                    )
                } else {
                    Text(
                        "Ajouter ce contact",
                        fontWeight = o4.k.e
                    )
                }
            }
            1 -> {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A 10 dp dot, clipped to a circle and filled with the theme success color,
                    // sits before the confirmation text.
                    Box(Modifier.size(10.dp).clip(CircleShape).background(Color(ThemeColors.success.toULong())))
                    Spacer(Modifier.width(12.dp))
                    Text(
                        uiState.contactName + " ajouté avec succès",
                        color = Color(ThemeColors.success.toULong()),
                        fontSize = 14.sp,
                        fontWeight = o4.k.e
                    )
                }
            }
            2 -> {
                // errorMessage is shown as it stands, with no fallback text.
                val result = uiState.errorMessage
                Text(
                    result,
                    Modifier.padding(16.dp),
                    color = Color(0xFFE53935),
                    fontSize = 13.sp
                )
            }
            else -> {
                // isGenerating takes precedence: the icon and label appear only when generation is
                // not running.
                if (uiState.isGenerating) {
                    CircularProgressIndicator(
                        Modifier.size(24.dp),
                        color = Color(g3.s_2.c.toULong())
                    )
                } else {
                    Icon(c0.c_2.y(), null, Modifier.size(20.dp))
                    Spacer(Modifier.width(10.dp))
                    Text(
                        "Générer mon QR Code",
                        fontSize = 16.sp,
                        fontWeight = o4.k.e
                    )
                }
            }
        }
    }
}
