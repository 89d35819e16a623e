/*
 * Holds small independent helpers with no shared state, so they can be called in any order. Two of
 * them build an IntRect, either from packed 64-bit position and size values or by rounding a float
 * Rect. The others add a suppressed exception depending on the SDK version, append one element to
 * a StringBuilder according to its type, and build an emoji font configuration from a content
 * provider that belongs to a system app.
 */
package video.render

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import f3.Rect
import java.util.ArrayList
import java.util.Collections

/**
 * Converts a packed offset and size to an IntRect
 */
fun toIntRect(position: Long, size: Long): IntRect {
    // The high 32 bits hold x and the low 32 bits hold y, and masking with 0xffffffffL before
    // toInt keeps only the low word. For example, position 0x0000000A_00000014 gives left 10 and
    // top 20.
    val left = (position shr 32).toInt()
    val top = (position and 0xffffffffL).toInt()
    // size packs width and height the same way, so right and bottom are offsets from left and top.
    // A size of (5, 7) with the position above gives right 15 and bottom 27.
    return IntRect(
        left = left,
        top = top,
        right = (size shr 32).toInt() + left,
        bottom = (size and 0xffffffffL).toInt() + top
    )
}

fun addSuppressedCompat(e: Throwable, exception: Throwable) {
    // A throwable is never added to itself, because Throwable.addSuppressed throws
    // IllegalArgumentException on self-suppression.
    if (e !== exception) {
        val sdkVersion = jj.a_2.a
        // A null version counts the same as API 19 or later and calls addSuppressed directly.
        // Otherwise the optional function is invoked, and nothing happens if it is null.
        if (sdkVersion == null || sdkVersion >= 19) {
            e.addSuppressed(exception)
            return
        }
        ij.a_2.a?.invoke(e, exception)
    }
}

fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
    // A transform, when given, takes precedence over every type check below.
    if (transform != null) {
        builder.append(transform(element))
        return
    }
    // Null goes through the CharSequence overload, which appends the text "null".
    if (element == null || element is CharSequence) {
        builder.append(element as CharSequence?)
        return
    }
    // The Char overload appends the character itself.
    if (element is Char) {
        builder.append(element)
        return
    }
    builder.append(element.toString())
}

fun createDefaultEmojiConfig(context: Context): y5.q_2? {
    val provider: wc.e0_2 = if (Build.VERSION.SDK_INT >= 28) {
        y5.b_2(6)
    } else {
        wc.e0_2(6)
    }
    val packageManager = context.packageManager
    ll.i.B(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    var providerInfo: ProviderInfo? = null
    // The first qualifying provider wins. If none qualifies, the function returns null without
    // building a font request.
    for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
        val info = resolveInfo.providerInfo ?: continue
        val applicationInfo = info.applicationInfo
        // only providers of system apps qualify
        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
            providerInfo = info
            break
        }
    }
    if (providerInfo == null) {
        return null
    }
    val fontRequest: k5.c_2?
    try {
        val authority = providerInfo.authority
        val packageName = providerInfo.packageName
        // The provider package's signature bytes are gathered into one certificate set, which is
        // passed as a single-entry list.
        val signatures = provider.b(packageManager, packageName)
        val certificates = ArrayList<ByteArray>()
        for (signature in signatures) {
            certificates.add(signature.toByteArray())
        }
        fontRequest = k5.c_2(
            authority,
            packageName,
            "emojicompat-emoji-font",
            Collections.singletonList(certificates),
            null,
            null
        )
    } catch (e: PackageManager.NameNotFoundException) {
        // If the package can't be found during the signature lookup, the error is logged and the
        // function returns null instead of throwing.
        Log.wtf("emoji2.text.DefaultEmojiConfig", e)
        return null
    }
    return y5.q_2(y5.p_2(context, fontRequest))
}

/**
 * Rounds a Rect to an IntRect
 */
fun Rect.toIntRect(): IntRect {
    // Each edge is rounded on its own with Math.round, so 1.5 becomes 2 and -1.5 becomes -1.
    return IntRect(
        left = Math.round(this.left),
        top = Math.round(this.top),
        right = Math.round(this.right),
        bottom = Math.round(this.bottom)
    )
}
