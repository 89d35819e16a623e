package app.ui.compose

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.chat.ComposeSlotLambda
import app.invite.ContactActionButtons
import app.invite.ContactState
import app.invite.InviteButtonStyles
import app.invite.InviteTextStyles
import app.invite.setupCamera
import app.ui.theme.ThemeColors
import l2.a1_2
import t2.e_2

// The add-contact screen's parts that ContactQrScreenContent calls: the tab chips, the "Mon QR
// Code" tab and the "Scanner / Coller" tab. Their texts and buttons are the first commit's
// (ContactActionButtons, ScannerButtons and InviteDialogContent through InviteButtonStyles /
// InviteTextStyles, ComposeSlotLambda's invite card).

/** A tab chip showing [text], filled while [selected]; a tap runs [onClick]. */
@Composable
fun ChipLabel(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier.fillMaxHeight().clip(RoundedCornerShape(24.dp))
            .background(if (selected) Color(ThemeColors.accent.toULong()) else Color.Transparent)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Text(text, color = Color.White) }
}

/**
 * The "Mon QR Code" tab: "Générer mon QR Code" ([onGenerateQr]) until my invite is made, then its
 * card (QR image, code, expiry, "Copier" to [onCopy], "Partager" to [onShare]) and "Générer un
 * nouveau QR".
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun QrCodeSection(uiState: ContactState, onGenerateQr: () -> Unit, onCopy: (String) -> Unit, onShare: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        val invite = uiState.invite
        if (invite == null) {
            Button(onGenerateQr, Modifier.fillMaxWidth(), enabled = !uiState.isGenerating) { ContactActionButtons(uiState, 3)(this) }
        } else {
            Card(Modifier.fillMaxWidth(), content = e_2(false, 0, ComposeSlotLambda(uiState.qrBitmap, invite, onCopy, onShare)) as @Composable ColumnScope.() -> Unit)
            TextButton(onGenerateQr, enabled = !uiState.isGenerating, content = InviteButtonStyles.tertiaryStyle as @Composable RowScope.() -> Unit)
        }
        if (uiState.errorMessage.isNotEmpty()) ContactActionButtons(uiState, 2)(null)
    }
}

/**
 * The "Scanner / Coller" tab: "Scanner un QR Code" opens the camera once it is allowed; a code read
 * goes to [onCodeChange], then [onAdd] adds it. The "Code d'invitation" field ([onCodeChange]), its
 * paste button ([onPaste]), "Ajouter ce contact" ([onAdd]), then the added contact or the error.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ContactsContent(uiState: ContactState, onCodeChange: (String) -> Unit, onPaste: () -> Unit, onAdd: () -> Unit) {
    var scanning by remember { mutableStateOf(false) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { scanning = it }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (scanning) {
            QrScanner { code -> scanning = false; onCodeChange(code); onAdd() }
            TextButton({ scanning = false }, content = InviteTextStyles.titleStyle as @Composable RowScope.() -> Unit)
        } else {
            OutlinedButton({ camera.launch(Manifest.permission.CAMERA) }, Modifier.fillMaxWidth(),
                content = InviteButtonStyles.outlinedStyle as @Composable RowScope.() -> Unit)
        }
        OutlinedTextField(
            uiState.code, onCodeChange, Modifier.fillMaxWidth(), singleLine = true,
            label = InviteButtonStyles.pasteStyle as @Composable () -> Unit,
            placeholder = InviteButtonStyles.shareStyle as @Composable () -> Unit,
            trailingIcon = { IconButton(onPaste, content = InviteButtonStyles.closeStyle as @Composable () -> Unit) },
        )
        Button(onAdd, Modifier.fillMaxWidth(), enabled = uiState.code.isNotBlank() && !uiState.isAdding) { ContactActionButtons(uiState, 0)(this) }
        if (uiState.contactName.isNotEmpty()) ContactActionButtons(uiState, 1)(null)
        if (uiState.errorMessage.isNotEmpty()) ContactActionButtons(uiState, 2)(null)
    }
}

/** The camera's preview and its QR analysis (setupCamera); the camera is let go when this leaves. */
@Composable
private fun QrScanner(onDetected: (String) -> Unit) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val preview = remember { s0.k(context) }
    val scanState = remember { mutableStateOf(true) }
    val cameraResult = remember { mutableStateOf<Any?>(null) }
    AndroidView({ preview }, Modifier.fillMaxWidth().height(260.dp))
    LaunchedEffect(Unit) {
        setupCamera(context, owner, preview, me.f_2 { }, a1_2.of(scanState), onDetected, a1_2.of(cameraResult))
    }
    DisposableEffect(Unit) {
        onDispose {
            val provider = ProcessCameraProvider.getInstance(context)
            provider.addListener({ provider.get().unbindAll() }, ContextCompat.getMainExecutor(context))
        }
    }
}
