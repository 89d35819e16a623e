/*
 * Renders a chat message that may hold mention markup and URLs. MentionText asks UrlExtractor for
 * a URL in the raw text and, if there is one, shows a LinkCard above the message. It then rewrites
 * each mention to "@name" and builds an annotated string: mentions are bold in the theme's primary
 * color, and URLs are underlined links that open through an ACTION_VIEW intent. LinkCard fetches a
 * preview for one URL in a launched effect and draws a card only after a preview with text
 * arrives.
 */
@file:JvmName("MessageText")

package app.chat2

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.linkpreview.LinkPreviewData
import app.linkpreview.LinkPreviewRepository
import app.linkpreview.UrlExtractor
import app.ui.theme.ThemeColors
import coil.compose.AsyncImage
import coil.request.ImageRequest

@JvmName("MentionText")
@Composable
fun MentionText(
    text: String,
    textColor: Color,
    shouldTruncate: Boolean,
    modifier: Modifier
) {
    val context = LocalContext.current
    // Keyed on text, so extraction runs again only when the message changes.
    val firstUrl = remember(text) { UrlExtractor.extractUrl(text) }

    Column(modifier = modifier) {
        if (firstUrl != null) {
            // Keyed on context, so LinkCard gets the same click lambda across recompositions.
            val openUrl = remember(context) {
                { url: String -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
            LinkCard(firstUrl, shouldTruncate, openUrl)
            Spacer(modifier = Modifier.height(6.dp))
        }

        // Rebuilt only when text or textColor changes; the parse, the URL scan and the span layout
        // below all run inside this block.
        val annotated = remember(text, textColor) {
            val openLink: (String) -> Unit = { url ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            buildAnnotatedString {
                // Replace "@[name](userId)" markup with "@name" and remember where each mention ends up
                val mentions = ArrayList<MentionInfo>()
                val plain = StringBuilder()
                // The index in the original text just past the previous mention; text between
                // mentions is copied unchanged.
                var last = 0
                // For "Hi @[Ann](u1)!" the match covers 3..12, plain becomes "Hi @Ann" with a
                // mention spanning 3 to 7, and last becomes 13, so the tail adds "!".
                for (m in MENTION_REGEX.findAll(text)) {
                    plain.append(text, last, m.range.first)
                    val name = m.groupValues[1]
                    val userId = m.groupValues[2]
                    val start = plain.length
                    plain.append("@$name")
                    mentions.add(
                        MentionInfo(
                            name = name,
                            start = start,
                            end = plain.length,
                            userId = userId
                        )
                    )
                    last = m.range.last + 1
                }
                val displayText = plain.append(text, last, text.length).toString()

                // Mentions go in first with an empty url; their offsets already refer to
                // displayText.
                val segments = ArrayList<TextSegment>()
                for (m in mentions) {
                    segments.add(TextSegment("mention", m.start, m.end, ""))
                }

                val linkStyles = TextLinkStyles(
                    style = SpanStyle(
                        color = Color(0xFF64B5F6),
                        textDecoration = TextDecoration.Underline
                    )
                )

                // The scan runs on displayText, not the raw markup, so match offsets line up with
                // the mention offsets and the text that is shown.
                for (match in UrlExtractor.URL_PATTERN.findAll(displayText)) {
                    // URLs overlapping a mention stay part of the mention
                    if (mentions.any { match.range.first < it.end && match.range.last >= it.start }) continue
                    var url = match.value
                    if (url.startsWith("www.", ignoreCase = true)) {
                        url = "https://$url"
                    }
                    // The end is exclusive (range.last + 1), the same convention the mention ends
                    // use.
                    segments.add(TextSegment("link", match.range.first, match.range.last + 1, url))
                }
                // Mentions and links were added in two separate passes, and the walk below emits
                // text left to right, so the segments must be in start order.
                segments.sortBy { it.start }

                // pos is the exclusive end of the text emitted so far. Any gap before a segment is
                // drawn in textColor. In "Hi @Ann!" the gap is "Hi ", then "@Ann" is drawn as a
                // mention.
                var pos = 0
                for (seg in segments) {
                    if (seg.start > pos) {
                        pushStyle(SpanStyle(color = textColor))
                        append(displayText.substring(pos, seg.start))
                        pop()
                    }
                    pos = seg.end
                    if (seg.type == "mention") {
                        pushStyle(SpanStyle(color = Color(ThemeColors.primary.toULong()), fontWeight = FontWeight.Bold))
                        append(displayText.substring(seg.start, seg.end))
                        pop()
                    } else if (seg.type == "link") {
                        val url = seg.url
                        // The link's own listener opens the URL, and linkStyles gives it the blue
                        // underline instead of textColor.
                        withLink(LinkAnnotation.Url(url, linkStyles) { openLink(url) }) {
                            append(displayText.substring(seg.start, seg.end))
                        }
                    }
                }
                // Emits whatever follows the last segment; with no segments, pos is 0 and the
                // whole text is drawn in textColor.
                if (pos < displayText.length) {
                    pushStyle(SpanStyle(color = textColor))
                    append(displayText.substring(pos))
                    pop()
                }
            }
        }

        Text(
            text = annotated,
            fontSize = 15.sp
        )
    }
}

@Composable
fun LinkCard(url: String, isDark: Boolean, onClick: (String) -> Any?) {
    // Both states are keyed on url, so a new URL resets them to null and false before its fetch
    // finishes.
    var preview by remember(url) { mutableStateOf<LinkPreviewData?>(null) }
    var loaded by remember(url) { mutableStateOf(false) }

    // Restarts when url changes; loaded turns true even when the fetch returns null.
    LaunchedEffect(url) {
        preview = LinkPreviewRepository.fetchPreview(url)
        loaded = true
    }

    // Draws nothing while loading, when no preview came back, or when the preview has no text.
    if (!loaded || preview == null || !preview!!.hasPreviewText) return

    // Copied to a local because a delegated state property cannot be smart-cast after the null
    // check.
    val p = preview!!
    // isDark only changes the white overlay's alpha: 0.1 when true and 0.07 when false.
    val bg = if (isDark) Color.White.copy(alpha = 0.1f) else Color.White.copy(alpha = 0.07f)

    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .clickable { onClick(url) }
    ) {
        // The image shows only for a non-blank imageUrl; it is cropped to 120dp and rounded on its
        // top corners to match the card.
        if (!p.imageUrl.isNullOrBlank()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(p.imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
                    .height(120.dp)
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                contentScale = ContentScale.Crop
            )
        }
        // Title and description are each optional, and each is cut to two lines with an ellipsis.
        Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            p.title?.let { Text(it, fontWeight = FontWeight.SemiBold, fontSize = 13.sp, color = Color.White, maxLines = 2, overflow = TextOverflow.Ellipsis) }
            p.description?.let { Text(it, fontSize = 12.sp, lineHeight = 15.sp, color = Color.White.copy(alpha = 0.7f), maxLines = 2, overflow = TextOverflow.Ellipsis) }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Default.Link, contentDescription = null, tint = Color(ThemeColors.primary.toULong()).copy(alpha = 0.8f), modifier = Modifier.size(11.dp))
                // weight(1f) gives the name all the width left between the two icons, on one
                // ellipsized line.
                Text(p.displayName, modifier = Modifier.weight(1f), fontSize = 11.sp, color = Color(ThemeColors.primary.toULong()).copy(alpha = 0.8f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = null, tint = Color(ThemeColors.primary.toULong()).copy(alpha = 0.5f), modifier = Modifier.size(10.dp))
            }
        }
    }
}

/**
 * Group 1 is the name (no "]") and group 2 the user id (no ")"); for example "@[Ann](u1)".
 */
private val MENTION_REGEX = Regex("""@\[([^\]]+)]\(([^)]+)\)""")
