/*
 * Lays out the contact QR screen as a column inset by the scaffold padding: a rounded tab row with
 * two chips, a 16 dp gap, then the section for the active tab. The tab index and all callbacks
 * come in through the constructor and are only passed along. Tapping a chip calls onQrCallback
 * with that chip's index, so the shown tab changes only when a new tabIndex is supplied.
 */
package app.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose.ChipLabel
import app.ui.compose.ContactsContent
import app.ui.compose.QrCodeSection
import app.ui.theme.ThemeColors

/** Contenu de l'écran QR contact : onglets, puis section de l'onglet actif. */
class ContactQrScreenContent(
    private val tabIndex: Int,
    private val uiState: ContactState,
    private val onGenerateQr: () -> Unit,
    private val onScanClick: (String) -> Unit,
    private val onPasteClick: (String) -> Unit,
    private val onScanResult: (String) -> Unit,
    private val onPasteResult: () -> Unit,
    private val onQrResult: () -> Unit,
    private val onQrCallback: (Int) -> Unit
) {
    @Composable
    operator fun invoke(p: PaddingValues) {
        Column(Modifier.fillMaxSize().padding(p)) {
            // Onglets Interface
            Row(
                Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(Color(ThemeColors.tabBackground.toULong()))
            ) {
                // A chip is selected when tabIndex equals its position, and equal weights split
                // the row in half.
                ChipLabel("Mon QR Code", tabIndex == 0, Modifier.weight(1f)) { onQrCallback(0) }
                ChipLabel("Scanner / Coller", tabIndex == 1, Modifier.weight(1f)) { onQrCallback(1) }
            }
            Spacer(Modifier.height(16.dp))

            // Only 0 and 1 render a section; any other tabIndex leaves the area below the tabs
            // empty, with neither chip selected.
            when (tabIndex) {
                // The QR section gets the generate, scan and paste callbacks, and the scan and
                // paste section gets the three result callbacks.
                0 -> QrCodeSection(uiState, onGenerateQr, onScanClick, onPasteClick)
                1 -> ContactsContent(uiState, onScanResult, onPasteResult, onQrResult)
            }
        }
    }
}
