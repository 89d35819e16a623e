/*
 * Renders a chat message that carries a file, either as a large thumbnail or as a compact bubble
 * with an icon, name and size. FileMessage makes the choice and hands the message to FilePreview
 * or FileBubble. FilePreview loads the local file through Coil and stacks overlays on top for
 * video, PDF and sending state. FileBubble picks an icon from the MIME type and shows an action
 * that depends on the download state. All three read only from ChatMessageUI and send every tap
 * through the one onClick callback, so the caller decides what a tap means.
 */
package app.chat2

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.FolderZip
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.TableChart
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import app.mime.MimeTypes
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.DownloadStatus
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.ui.common.PdfFetcher
import java.util.Locale

// ============================================================
// FileMessage — routeur
// Aperçu : si le type MIME est prévisualisable ET localUri != null
// Icône  : dans tous les autres cas
// ============================================================

@Composable
fun FileMessage(
    msg: ChatMessageUI,
    bubbleColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val mime = msg.fileMimeType
    when {
        // Both conditions must hold. A previewable file with no local copy yet (localUri null),
        // such as a received image not yet downloaded, goes to FileBubble, where the download
        // action lives.
        MimeTypes.isPreviewable(mime) && msg.localUri != null -> {
            // FilePreview takes no modifier, so the caller's modifier is applied through this
            // wrapping Box.
            Box(modifier = modifier) {
                FilePreview(msg, onClick)
            }
        }
        else -> {
            FileBubble(msg, bubbleColor, onClick, modifier)
        }
    }
}

// ============================================================
// FilePreview — vignette image / vidéo / PDF
// ============================================================

@Composable
fun FilePreview(
    msg: ChatMessageUI,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val mime    = msg.fileMimeType
    val isVideo = MimeTypes.isVideo(mime)
    val isPdf   = MimeTypes.isPdf(mime)

    // The 1.5 aspect ratio sets the height from the width: 300dp wide gives 200dp tall. The
    // clickable covers the whole thumbnail, overlays included.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.5f)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Black.copy(alpha = 0.2f))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // ── Vignette (thumbnail) ──────────────────────────
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(msg.localUri?.toUri())
                .crossfade(true)
                .apply {
                    // Vidéo : décodage d'une frame
                    if (isVideo) {
                        // Coil's default pipeline handles images. Videos get a decoder that
                        // extracts a frame. PDFs register PdfFetcher for Uri data, so the Uri
                        // built by toUri() is rendered through it.
                        decoderFactory(VideoFrameDecoder.Factory())
                    } else if (isPdf) {
                        // PDF : rendu via PdfFetcher
                        fetcherFactory(PdfFetcher.Factory(context), Uri::class.java)
                    }
                }
                .build(),
            contentDescription = "Aperçu",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // ── Overlay Vidéo ─────────────────────────────────
        if (isVideo) {
            // Box draws children in order, so this dimming layer and its play icon sit above the
            // thumbnail drawn just before.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    Icons.Filled.PlayCircle,
                    contentDescription = "Lire",
                    tint = Color.White,
                    modifier = Modifier.size(48.dp)
                )
            }
        }

        // ── Overlay PDF ───────────────────────────────────
        if (isPdf) {
            // The padding before background acts as an outer margin from the corner. The padding
            // after it is inner spacing around the label inside the red badge.
            Box(
                modifier = Modifier
                    .align(z2.c_2.s)
                    .padding(8.dp)
                    .background(Color(0xFFD32F2F), RoundedCornerShape(4.dp))
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            ) {
                Text(
                    "PDF",
                    fontSize   = 10.sp,
                    color      = Color.White,
                    fontWeight = o4.k.f
                )
            }
        }

        // ── Spinner d'envoi ───────────────────────────────
        if (msg.status == MessageStatus.SENDING) {
            // Shown only while the message is SENDING. Because padding comes after size, the ring
            // is drawn inside 16dp of the 24dp slot.
            CircularProgressIndicator(
                modifier    = Modifier
                    .size(24.dp)
                    .align(z2.c_2.V)
                    .padding(4.dp),
                strokeWidth = 2.dp,
                color       = Color.White
            )
        }
    }
}

// ============================================================
// FileBubble — bulle fichier (icône selon le type, nom, taille)
// ============================================================

@Composable
fun FileBubble(
    msg: ChatMessageUI,
    bubbleColor: Color,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val mime = msg.fileMimeType

    // ── Icône par type ────────────────────────────────────
    val icon = when {
        // The branches are tested top to bottom. PDF comes first, so a PDF never reaches the
        // document branches, whatever isDocument returns for it.
        MimeTypes.isPdf(mime) -> Icons.Filled.PictureAsPdf
        // These substring checks run on the MIME string as received, with no lowercasing.
        MimeTypes.isDocument(mime) &&
            mime != null && (mime.contains("word") || mime.contains("document")) ->
            Icons.AutoMirrored.Filled.Article
        MimeTypes.isDocument(mime) &&
            mime != null && (mime.contains("excel") || mime.contains("sheet")) ->
            Icons.Filled.TableChart
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device language
        // before the lookup in archiveTypes.
        mime != null && mime.lowercase(Locale.ROOT) in MimeTypes.archiveTypes -> Icons.Filled.FolderZip
        MimeTypes.isImage(mime) -> ll.i.K()
        else -> hd.b_2.u()
    }

    Row(
        verticalAlignment     = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier              = modifier.padding(vertical = 4.dp)
    ) {
        // ── État du téléchargement / action ───────────────
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 48dp slot on the left shows either the download progress or the action available
            // for the current state.
            when (msg.downloadStatus) {
                DownloadStatus.DOWNLOADING -> {
                    // The progress lambda is read when the ring is drawn. The value is treated as
                    // a fraction, matching the ×100 used for the percentage text below.
                    CircularProgressIndicator(
                        progress   = { msg.progress },
                        modifier   = Modifier.size(40.dp),
                        color      = bubbleColor,
                        trackColor = bubbleColor.copy(alpha = 0.3f)
                    )
                }
                DownloadStatus.DOWNLOADED -> {
                    // Opening a downloaded file and retrying a failed one (below) use the same
                    // onClick. The caller tells them apart through downloadStatus.
                    IconButton(onClick = onClick) {
                        Icon(Icons.Filled.FileOpen, contentDescription = null, tint = bubbleColor)
                    }
                }
                DownloadStatus.FAILED -> {
                    IconButton(onClick = onClick) {
                        Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.Red)
                    }
                }
                else -> {
                    // This branch covers every status other than the three above. A sender who
                    // still has the local file can open it. A sender without it sees only the type
                    // icon, with no tap action; it is the only place the computed icon is shown.
                    // Any other message gets a download button.
                    if (msg.isFromMe && msg.localUri != null) {
                        IconButton(onClick = onClick) {
                            Icon(Icons.Filled.FileOpen, contentDescription = null, tint = bubbleColor)
                        }
                    } else if (msg.isFromMe) {
                        Icon(
                            icon,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint     = bubbleColor
                        )
                    } else {
                        IconButton(onClick = onClick) {
                            Icon(Icons.Filled.Download, contentDescription = null, tint = bubbleColor)
                        }
                    }
                }
            }
        }

        // The file name is cut to one line with an ellipsis, so long names do not widen the
        // bubble.
        Column {
            Text(
                msg.displayFileName,
                color      = bubbleColor,
                fontWeight = o4.k.f,
                maxLines   = 1,
                overflow   = TextOverflow.Ellipsis
            )
            Text(
                text = when (msg.downloadStatus) {
                    // progressText wins when present. Otherwise the fraction becomes a whole
                    // percentage: 0.427 → 42.7 → toInt 42 → "42%".
                    DownloadStatus.DOWNLOADING -> msg.progressText ?: "${(msg.progress * 100).toInt()}%"
                    // Once downloaded, the size replaces the progress text. Any other non-failed
                    // status shows the size too.
                    DownloadStatus.DOWNLOADED  -> msg.formattedSize
                    DownloadStatus.FAILED      -> "Erreur"
                    else                       -> msg.formattedSize
                },
                color    = bubbleColor.copy(alpha = 0.7f),
                fontSize = 11.sp
            )
        }
    }
}
