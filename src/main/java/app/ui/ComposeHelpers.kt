package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import addcontact.AddContactViewModel
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.call.state.InviteRepository
import kotlinx.coroutines.launch
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.invite.ContactQrScreenContent
import app.invite.ContactState
import app.invite.InviteButtonStyles
import app.model.InviteInfo
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A message's [text] with its [time] under it, in a rounded chip on the right for the user's own
 * messages and on the left for others'.
 */
@Composable
fun StatusChip(text: String, time: String, isFromMe: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = if (isFromMe) Arrangement.End else Arrangement.Start
    ) {
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (isFromMe) MaterialTheme.colorScheme.primaryContainer
            else MaterialTheme.colorScheme.surfaceVariant
        ) {
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                Text(text = text, fontSize = 14.sp)
                Text(text = time, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * A text action that calls [onClick] when tapped, greyed out and inert while [enabled] is false.
 */
@Composable
fun ActionLabel(text: String, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(text = text)
    }
}

/**
 * The add-contact screen (route add_contact): the first commit's ContactQrScreenContent under the
 * "Ajouter un contact" bar. "Mon QR Code" makes my single-use invite (InviteRepository.createInvite)
 * and shows it as a QR code (ZXing) with its code, to copy or share; "Scanner / Coller" takes
 * another user's code, typed, pasted or read by the camera, and resolves it through
 * [AddContactViewModel.resolve]; once added, [onContactAdded] gets the contact's id (the route
 * opens that chat). [onBack] leaves.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun AddContactScreen(viewModel: AddContactViewModel?, onBack: () -> Unit, onContactAdded: (String) -> Unit) {
    val vm = viewModel ?: androidx.lifecycle.viewmodel.compose.viewModel<AddContactViewModel>()
    val state by vm.uiStateFlow.collectAsState()
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    var tab by remember { mutableIntStateOf(0) }
    var code by remember { mutableStateOf("") }
    var generating by remember { mutableStateOf(false) }
    var invite by remember { mutableStateOf<InviteInfo?>(null) }
    var inviteError by remember { mutableStateOf<String?>(null) }
    val qr = remember(invite) { invite?.let { qrBitmap(it.code) } }
    val uiState = ContactState(generating, invite, qr, code, state.isLoading, state.addedContactName.orEmpty(), (state.error ?: inviteError).orEmpty())
    val generate = {
        generating = true
        inviteError = null
        scope.launch {
            InviteRepository.createInvite(1).onSuccess { invite = InviteInfo(it.token, it.expiresAt) }
                .onFailure { inviteError = it.message ?: "Erreur inconnue" }
            generating = false
        }
        Unit
    }
    val share = { text: String ->
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }
    Scaffold(topBar = {
        TopAppBar(
            title = InviteButtonStyles.addContactStyle as @Composable () -> Unit,
            navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Retour") } },
        )
    }) { padding ->
        ContactQrScreenContent(
            tab, uiState, generate, { clipboard.setText(AnnotatedString(it)) }, share,
            { code = it }, { clipboard.getText()?.let { code = it.text } }, { vm.resolve(code.trim(), onContactAdded) }, { tab = it },
        )(padding)
    }
}

/** [text] as a QR code (ZXing): a black-on-white bitmap, one pixel per point of the code's matrix. */
private fun qrBitmap(text: String): Bitmap {
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512)
    val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) android.graphics.Color.BLACK else android.graphics.Color.WHITE }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
