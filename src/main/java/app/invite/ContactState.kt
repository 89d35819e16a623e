package app.invite

import android.graphics.Bitmap
import app.model.InviteInfo

/**
 * What the add-contact screen shows (ContactQrScreenContent, ContactActionButtons): my invite while
 * it is made ([isGenerating]) and once made ([invite], [qrBitmap]); the [code] typed, pasted or
 * scanned; the add in progress ([isAdding]), the added contact's [contactName], or the
 * [errorMessage] (both empty when there is none).
 */
data class ContactState(
    val isGenerating: Boolean = false,
    val invite: InviteInfo? = null,
    val qrBitmap: Bitmap? = null,
    val code: String = "",
    val isAdding: Boolean = false,
    val contactName: String = "",
    val errorMessage: String = "",
)
