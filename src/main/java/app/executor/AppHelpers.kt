package app.executor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.cyvofen.govchat.data.remote.model.FileAttachment
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object AppHelpers {

    // Chiffrement des pièces jointes : AES-256-GCM, IV de 12 octets, tag de 128 bits, comme le
    // reste de l'app. Chaque fichier a sa propre clé ; clé et IV voyagent en Base64 (NO_WRAP)
    // dans le JSON de la pièce jointe ("key", "iv").
    private const val FILE_CIPHER = "AES/GCM/NoPadding"
    private const val FILE_KEY_BYTES = 32
    private const val FILE_IV_BYTES = 12
    private const val FILE_TAG_BITS = 128
    private const val FILE_BUFFER = 64 * 1024

    private val secureRandom = SecureRandom()

    /**
     * Encrypts [inputFile] into [outputFile] (ciphertext followed by the GCM tag) with a fresh
     * random key and IV, and returns the attachment metadata: key and IV, name, type, plaintext
     * size, duration and waveform. The file id is left empty; the caller sets it once the
     * encrypted file is uploaded.
     */
    @JvmStatic
    fun encryptFile(
        inputFile: File,
        outputFile: File,
        originalName: String,
        mimeType: String,
        durationSec: Int,
        extraParams: List<Int>
    ): FileAttachment {
        val key = ByteArray(FILE_KEY_BYTES).also { secureRandom.nextBytes(it) }
        val iv = ByteArray(FILE_IV_BYTES).also { secureRandom.nextBytes(it) }
        val cipher = Cipher.getInstance(FILE_CIPHER)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(FILE_TAG_BITS, iv))
        runCipher(cipher, inputFile, outputFile)
        return FileAttachment(
            fileId = "",
            key = Base64.encodeToString(key, Base64.NO_WRAP),
            iv = Base64.encodeToString(iv, Base64.NO_WRAP),
            filename = originalName,
            mimeType = mimeType,
            size = inputFile.length(),
            duration = durationSec,
            waveform = extraParams.ifEmpty { null }
        )
    }

    /**
     * Decrypts [encryptedFile] into [outputFile] with the key and IV of [attachment]. A wrong key
     * or an altered file fails the GCM tag check and throws; the partial output is deleted.
     */
    @JvmStatic
    fun decryptFile(encryptedFile: File, outputFile: File, attachment: FileAttachment) {
        val key = Base64.decode(attachment.key, Base64.NO_WRAP)
        val iv = Base64.decode(attachment.iv, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(FILE_CIPHER)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(FILE_TAG_BITS, iv))
        try {
            runCipher(cipher, encryptedFile, outputFile)
        } catch (e: Exception) {
            outputFile.delete()
            throw e
        }
    }

    /**
     * Asks once, at start, for the runtime permissions that nothing else asks for: notifications
     * (Android 13+; messages and incoming calls are notified) and the microphone (voice messages
     * and calls). The camera is asked where it is used (media picker, video call). [content] is
     * shown whatever the answer, so a refusal does not lock the user out.
     */
    @JvmStatic
    @Composable
    fun PermissionGate(content: @Composable () -> Unit) {
        val context = LocalContext.current
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
        LaunchedEffect(Unit) {
            val wanted = buildList {
                if (Build.VERSION.SDK_INT >= 33) add(Manifest.permission.POST_NOTIFICATIONS)
                add(Manifest.permission.RECORD_AUDIO)
            }
            val missing = wanted.filter { context.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
            if (missing.isNotEmpty()) launcher.launch(missing.toTypedArray())
        }
        content()
    }

    private fun runCipher(cipher: Cipher, inputFile: File, outputFile: File) {
        FileInputStream(inputFile).use { input ->
            FileOutputStream(outputFile).use { output ->
                val buffer = ByteArray(FILE_BUFFER)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    if (read == 0) continue
                    cipher.update(buffer, 0, read)?.let { output.write(it) }
                }
                output.write(cipher.doFinal())
            }
        }
    }

    /**
     * A full-width button with two lines (LabeledButtonContent): [title] above a smaller
     * [subtitle], on [background] in [foreground] (packed Compose Color values). A tap runs
     * [onClick].
     */
    @JvmStatic
    @Composable
    fun TwoLabelButton(title: String, subtitle: String, background: Long, foreground: Long, onClick: () -> Any?) {
        val content = Color(foreground.toULong())
        Button(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(background.toULong()), contentColor = content),
        ) {
            Column(Modifier.padding(vertical = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(title, fontWeight = FontWeight.SemiBold, fontSize = 15.sp)
                Text(subtitle, color = content.copy(alpha = 0.7f), fontSize = 12.sp)
            }
        }
    }
}
