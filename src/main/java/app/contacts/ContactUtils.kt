/*
 * Provides the app's top-level helpers: reading and writing the "directory" table of
 * SecureDatabase, ASCII case handling, range and curve maths, stream copying, next-run-time
 * arithmetic, cursor column lookup, context matching, several Compose screens written against a
 * composer object, and lazily built icons. Contact code goes through isPlaceholderName:
 * saveDirectoryName, loadContacts and getDisplayName all drop names it flags, while
 * loadDirectoryEntries returns rows unfiltered. createGroupScreen loads the contacts and keeps the
 * creation state, then hands both to createGroupContent, whose rows can be drawn with
 * selectableContactRow. The five icon functions share the cache fields declared at the top: each
 * builds its icon on the first call and returns the stored object afterwards.
 */
@file:Suppress("UNCHECKED_CAST")

package app.contacts

import android.content.ContentValues
import android.content.Context
import android.os.Build
import avatar.ContactAvatarContent
import chat.ChatTopBarActions
import chat.ChatTopBarRestart
import chat.ChatTopBarTitle
import app.chat2.ActionButtonContent
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.cyvofen.govchat.core.model.ContactUI
import app.chat.store.SecureDatabase
import app.chat.ComposeSlotLambda
import app.group2.ActionLambda
import app.group2.ContactListContent
import app.group2.ContactRow
import app.group2.GroupActionLambda
import app.group2.SelectionActionBar
import app.ui.compose.d7_2
import app.ui.compose.j7_2
import app.ui.compose.k7_2
import app.ui.compose.l7_2
import app.ui.compose.o4_2
import app.ui.compose.v4_2
import app.ui.compose.y5_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Objects
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import l2.t1_2
import settings.DialogButtonsContent
import state.StateInitializers
import theme.AppColors

// ── Icon caches ───────────────────────────────────────────────────────────────

var arrowBackIconCache: m3.f_2? = null
/**
 * Each cache starts as null and is filled by its matching icon function on that function's first
 * call; nothing in this file clears them.
 */
var languageIconCache: m3.f_2? = null
var qrCodeIconCache: m3.f_2? = null
var folderOpenIconCache: m3.f_2? = null
var visibilityOffIconCache: m3.f_2? = null

// ── Numbers & Bits ────────────────────────────────────────────────────────────

fun hashLong(value: Long): Int {
    // Folds the high 32 bits into the low 32 with xor and keeps the low half; e.g. 0x1_0000_0002
    // gives 0x1_0000_0003, which truncates to 3.
    return (value xor (value ushr 32)).toInt()
}

/**
 * Maps a single-bit flag to its bit position, so 64 becomes 6 and 512 becomes 9. Combined flags
 * such as 3, zero and anything above 512 reach the else branch and throw.
 */
fun insetsTypeIndex(type: Int): Int {
    return when (type) {
        1 -> 0
        2 -> 1
        4 -> 2
        8 -> 3
        16 -> 4
        32 -> 5
        64 -> 6
        128 -> 7
        256 -> 8
        512 -> 9
        else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
    }
}

// ── Contacts ──────────────────────────────────────────────────────────────────

fun saveDirectoryName(userId: String, newName: String) {
    // Placeholder names are never stored, so an id or UUID passed as a name leaves the table
    // unchanged.
    if (!isPlaceholderName(newName, userId)) {
        val database = SecureDatabase.getDatabase()
        // getDisplayName returns null both when no row exists and when the stored name is a
        // placeholder. A real name is therefore never overwritten, while a placeholder row is
        // replaced. Nothing is written when the database is unavailable.
        if (database != null && getDisplayName(userId) == null) {
            val values = ContentValues()
            values.put("user_id", userId)
            values.put("display_name", newName)
            // 5: replace the row on conflict
            database.insertWithOnConflict("directory", null, values, 5)
        }
    }
}

// Empty names, names equal to the id, UUIDs and generic labels count as placeholders.
fun isPlaceholderName(name: String?, userId: String?): Boolean {
    // A null or blank name, or one equal to the user id, falls through to the final return true.
    if (name != null && !name.isBlank() && name != userId) {
        // The length and dash count are cheap filters, so the regex only runs on 36-character
        // strings with exactly four dashes.
        if (name.length == 36) {
            var dashes = 0
            for (i in 0 until name.length) {
                if (name[i] == '-') {
                    dashes++
                }
            }
            if (dashes == 4) {
                val pattern = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
                if (pattern.matcher(name).matches()) {
                    return true
                }
            }
        }
        // This prefix check is case-sensitive, so both spellings are listed. "Agent 7" is a
        // placeholder; "AGENT 7" passes this check and is not an exact label below either, so it
        // returns false.
        val prefixes = listOf("Agent ", "agent ")
        for (prefix in prefixes) {
            if (name.startsWith(prefix, false)) {
                return true
            }
        }
        // Labels are compared case-insensitively and must equal the whole name: "unknown" matches,
        // but "Unknown user" does not.
        val labels = listOf(
            "Agent", "Inconnu", "Unknown", "Utilisateur", "User",
            "Groupe", "Group", "Chargement...", "Loading...", "..."
        )
        for (label in labels) {
            if (label.equals(name, true)) {
                return true
            }
        }
        return false
    }
    return true
}

fun loadDirectoryEntries(): List<Pair<String?, String?>> {
    // With no database, an empty list is returned rather than an error.
    val database = SecureDatabase.getDatabase() ?: return emptyList()
    val entries = ArrayList<Pair<String?, String?>>()
    // Rows come back ordered by display_name and include placeholder names; callers that need real
    // names filter them with isPlaceholderName.
    database.query("directory", arrayOf("user_id", "display_name"), null, null, null, null,
        "display_name ASC").use { cursor ->
        while (cursor.moveToNext()) {
            val userId = cursor.getString(0)
            val displayName = cursor.getString(1)
            entries.add(Pair(userId, displayName))
        }
    }
    return entries
}

fun loadContacts(): List<ContactUI> {
    val database = SecureDatabase.getDatabase() ?: return emptyList()
    val contacts = ArrayList<ContactUI>()
    database.query("directory", arrayOf("user_id", "display_name", "is_online"), null,
        null, null, null, "display_name ASC").use { cursor ->
        while (cursor.moveToNext()) {
            val userId = cursor.getString(0)
            val displayName = cursor.getString(1)
            // Rows whose name is a placeholder are skipped, so the result can be shorter than the
            // table.
            if (!isPlaceholderName(displayName, userId)) {
                // Only a stored 1 counts as online; 0, any other integer and a NULL column (which
                // getInt reads as 0) give false.
                val isOnline = cursor.getInt(2) == 1
                contacts.add(ContactUI(userId, displayName, isOnline = isOnline))
            }
        }
    }
    return contacts
}

fun getDisplayName(userId: String): String? {
    val database = SecureDatabase.getDatabase() ?: return null
    // Only the first matching row is read, so if several rows share a user_id, the others are
    // ignored.
    database.query("directory", arrayOf("display_name"), "user_id=?", arrayOf(userId),
        null, null, null).use { cursor ->
        if (!cursor.moveToFirst()) {
            return null
        }
        val name = cursor.getString(0)
        // A stored placeholder is reported as null, the same as a missing row; saveDirectoryName
        // relies on this to overwrite placeholder rows.
        return if (!isPlaceholderName(name, userId)) name else null
    }
}

// ── Text & Layout ─────────────────────────────────────────────────────────────

fun isUpperCase(c: Char): Boolean {
    return c >= 'A' && c <= 'Z'
}

/**
 * Returns the same String instance when no ASCII capital is found. Otherwise it copies the string
 * once at the first capital and converts from that point on; non-ASCII letters such as 'É' are
 * left as they are.
 */
fun toLowerCaseAscii(s: String): String {
    val length = s.length
    var i = 0
    while (i < length) {
        if (isUpperCase(s[i])) {
            val chars = s.toCharArray()
            while (i < length) {
                val c = chars[i]
                if (isUpperCase(c)) {
                    // Flipping bit 0x20 turns 'A' (0x41) into 'a' (0x61); isUpperCase restricts
                    // this to A–Z.
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return s
}

/**
 * Mirrors toLowerCaseAscii: the same instance is returned when no a–z character occurs, and only
 * a–z are flipped to capitals.
 */
fun toUpperCaseAscii(s: String): String {
    val length = s.length
    var i = 0
    while (i < length) {
        val current = s[i]
        if (current >= 'a' && current <= 'z') {
            val chars = s.toCharArray()
            while (i < length) {
                val c = chars[i]
                if (c >= 'a' && c <= 'z') {
                    chars[i] = (c.code xor 0x20).toChar()
                }
                i++
            }
            return String(chars)
        }
        i++
    }
    return s
}

fun equalsIgnoreCaseAscii(first: String, second: String): Boolean {
    val length = first.length
    // An identical reference returns true at once; strings of unequal length return false without
    // comparing characters.
    if (first !== second) {
        if (length == second.length) {
            for (i in 0 until length) {
                val c1 = first[i]
                val c2 = second[i]
                if (c1 != c2) {
                    // Index in the alphabet, or a value >= 26 for non-letters
                    val alphaIndex = ((c1.code or 0x20) - 97).toChar()
                    // ORing 0x20 lower-cases a letter, and subtracting 97 gives its index 0–25;
                    // non-letters land at 26 or above, or wrap to a large char value. Example: 'A'
                    // and 'a' both give 0 and match, '[' gives 26 and fails, and '@' gives -1,
                    // which wraps to 0xFFFF and fails.
                    if (alphaIndex >= '\u001a' || alphaIndex != ((c2.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }
        return false
    }
    return true
}

/**
 * Builds the new span through k4.e0_2.b from start and end values read with k4.m0_2.f and
 * k4.m0_2.e, after removing the span deleted.
 */
fun adjustRangeAfterDelete(range: Long, deleted: Long): Long {
    var start = k4.m0_2.f(range)
    var end = k4.m0_2.e(range)
    val deletedStart = k4.m0_2.f(deleted)
    val rangeEnd = k4.m0_2.e(range)
    // Overlap test: f(deleted) < e(range) and f(range) < e(deleted). Spans that only touch at an
    // endpoint do not count as overlapping.
    if (((if (deletedStart < rangeEnd) 1 else 0) and (if (k4.m0_2.f(range) < k4.m0_2.e(deleted)) 1 else 0)) != 0) {
        // When deleted covers the whole range, the range collapses to an empty span at f(deleted).
        if (((if (k4.m0_2.f(deleted) <= k4.m0_2.f(range)) 1 else 0) and (if (k4.m0_2.e(range) <= k4.m0_2.e(deleted)) 1 else 0)) != 0) {
            start = k4.m0_2.f(deleted)
            end = start
        } else if (((if (k4.m0_2.f(range) <= k4.m0_2.f(deleted)) 1 else 0) and (if (k4.m0_2.e(deleted) <= k4.m0_2.e(range)) 1 else 0)) != 0) {
            end -= k4.m0_2.d(deleted)
        } else {
            // Partial overlap. Since the spans overlap, start >= e(deleted) cannot hold here. In
            // practice, if deleted begins after start, the range is cut at f(deleted); otherwise
            // start moves to f(deleted) and end shrinks by d(deleted).
            val overlapStart = k4.m0_2.f(deleted)
            if (start >= k4.m0_2.e(deleted) || overlapStart > start) {
                end = k4.m0_2.f(deleted)
            } else {
                start = k4.m0_2.f(deleted)
                end -= k4.m0_2.d(deleted)
            }
        }
    } else if (end > k4.m0_2.f(deleted)) {
        // With no overlap and the range lying after f(deleted), both ends shift left. Example:
        // range 10..20 and deleted starting at 2 with d(deleted) = 3 gives 7..17. A range wholly
        // before deleted is returned unchanged.
        start -= k4.m0_2.d(deleted)
        end -= k4.m0_2.d(deleted)
    }
    return k4.e0_2.b(start, end)
}

// ── Math ──────────────────────────────────────────────────────────────────────

fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
    // Writes coefficients[0..degree] from lowest power up, for a polynomial of degree min(2,
    // sampleCount - 1). x and y need at least sampleCount entries, and coefficients needs degree +
    // 1 slots; slots above degree are left untouched.
    if (sampleCount == 0) {
        throw IllegalArgumentException("At least one point must be provided")
    }
    // The degree is capped at 2 and reduced so it never exceeds the number of points minus one: 1
    // point fits a constant and 2 points fit a line.
    var degree = 2
    if (2 >= sampleCount) {
        degree = sampleCount - 1
    }
    val size = degree + 1
    // Row i holds x^i for every sample, giving the columns of the Vandermonde matrix.
    val basis = Array(size) { FloatArray(sampleCount) }
    for (h in 0 until sampleCount) {
        basis[0][h] = 1.0f
        for (i in 1 until size) {
            basis[i][h] = basis[i - 1][h] * x[h]
        }
    }
    // Gram–Schmidt QR: orthonormal collects the Q columns and upper the R matrix, so that basis =
    // Q·R.
    val orthonormal = Array(size) { FloatArray(sampleCount) }
    val upper = Array(size) { FloatArray(size) }
    for (j in 0 until size) {
        val column = orthonormal[j]
        System.arraycopy(basis[j], 0, column, 0, sampleCount)
        for (i in 0 until j) {
            val previous = orthonormal[i]
            // projection is taken against the already-orthonormal earlier column, so subtracting
            // it removes that direction from the current one.
            val projection = dot(column, previous)
            for (h in 0 until sampleCount) {
                column[h] -= previous[h] * projection
            }
        }
        // The 1e-6 floor stops a division by zero when columns are dependent, for example when all
        // x values are equal. Such a column then has a near-zero diagonal in R.
        var norm = Math.sqrt(dot(column, column).toDouble()).toFloat()
        if (norm < 1e-06f) {
            norm = 1e-06f
        }
        val inverseNorm = 1.0f / norm
        for (h in 0 until sampleCount) {
            column[h] *= inverseNorm
        }
        val upperRow = upper[j]
        for (i in 0 until size) {
            // R is upper triangular: entries left of the diagonal are 0, and the others are
            // projections of the basis columns onto q_j.
            upperRow[i] = if (i < j) 0.0f else dot(column, basis[i])
        }
    }
    // Back substitution
    for (row in degree downTo 0) {
        // Solves R·c = Qᵀ·y from the highest degree down, subtracting terms for coefficients
        // already found. Example: x=[0,1], y=[1,3] gives R11=1/√2 and c1=2, then c0=(4/√2 −
        // (1/√2)·2)/√2 = 1, i.e. y = 1 + 2x.
        var sum = dot(orthonormal[row], y)
        val upperRow = upper[row]
        val next = row + 1
        if (next <= degree) {
            var column = degree
            while (true) {
                sum -= upperRow[column] * coefficients[column]
                if (column == next) {
                    break
                }
                column--
            }
        }
        // A diagonal of exactly zero yields coefficient 0 instead of a division by zero.
        coefficients[row] = if (upperRow[row] == 0.0f) 0.0f else sum / upperRow[row]
    }
}

/**
 * The length comes from first, so second must be at least as long; extra entries in second are
 * ignored.
 */
fun dot(first: FloatArray, second: FloatArray): Float {
    val length = first.size
    var sum = 0.0f
    for (i in 0 until length) {
        sum += first[i] * second[i]
    }
    return sum
}

fun concatLongArrays(vararg arrays: LongArray): LongArray {
    // The total is summed as a Long so that an overflow past Int range can be detected before
    // allocating.
    var total = 0L
    for (array in arrays) {
        total += array.size.toLong()
    }
    val size = total.toInt()
    // When the sum exceeds Int.MAX_VALUE, toInt wraps and the equality is false; e.g.
    // 3,000,000,000 becomes -1,294,967,296. That flag goes to g0.g_2.r together with the message
    // and the total.
    g0.g_2.r("the total number of elements (%s) in the arrays must fit in an int", total == size.toLong(), total)
    val result = LongArray(size)
    var position = 0
    for (array in arrays) {
        System.arraycopy(array, 0, result, position, array.size)
        position += array.size
    }
    return result
}

// ── Streams ───────────────────────────────────────────────────────────────────

fun readAllBytes(stream: InputStream): ByteArray {
    // The initial capacity is at least 8192, or available() if larger; this is only a sizing hint,
    // and the loop reads until the end of the stream.
    val buffer = ByteArrayOutputStream(Math.max(8192, stream.available()))
    stream.copyTo(buffer, 8192)
    return buffer.toByteArray()
}

@Throws(IOException::class)
fun InputStream.copyTo(out: OutputStream, bufferSize: Int): Long {
    // Reads until read returns a negative value. A 0-byte read writes nothing and the loop
    // continues. Neither stream is closed or flushed here, and the return value is the number of
    // bytes written.
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

@Throws(IOException::class)
fun copyStream(input: InputStream, output: OutputStream) {
    // Discards the byte count that copyTo returns.
    input.copyTo(output, 8192)
}

// ── Tasks & Coroutines ────────────────────────────────────────────────────────

fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    // Clear the interrupt flag so runBlocking does not fail right away
    Thread.interrupted()
    // The interrupt status cleared above is not restored afterwards, so the caller's thread stays
    // uninterrupted once this returns.
    return runBlocking { block() }
}

/**
 * A TaskCompletionSource may be completed only once, so each source should reach this function at
 * most once.
 */
fun <T> setResultOrApiException(status: Status, result: T, source: TaskCompletionSource<T>) {
    if (status.isSuccess) {
        source.setResult(result)
        return
    }
    // On failure the task fails with whatever g0_2.m builds from the status; the result argument
    // is not used.
    source.setException(com.google.android.gms.common.internal.g0_2.m(status))
}

fun calculateNextRunTime(
    isBackedOff: Boolean,
    runAttemptCount: Int,
    backoffPolicy: aa.a_2,
    backoffDelayDuration: Long,
    lastEnqueueTime: Long,
    periodCount: Int,
    isPeriodic: Boolean,
    initialDelay: Long,
    flexDuration: Long,
    intervalDuration: Long,
    nextScheduleTimeOverride: Long
): Long {
    // An explicit next-schedule time only applies to periodic work; Long.MAX_VALUE means none was
    // set.
    if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
        if (periodCount != 0) {
            // At least 15 minutes after the last run
            val earliest = lastEnqueueTime + 900000L
            // Example: lastEnqueueTime 1,000,000 with an override of 1,500,000 returns 1,900,000.
            // On the first period (periodCount 0), the override is returned as given.
            if (nextScheduleTimeOverride < earliest) {
                return earliest
            }
        }
        return nextScheduleTimeOverride
    }
    // Backoff takes precedence over the periodic and one-time rules below.
    if (isBackedOff) {
        val delay: Long
        if (backoffPolicy == aa.a_2.LINEAR) {
            delay = backoffDelayDuration * runAttemptCount
        } else {
            // Any policy other than LINEAR is exponential: scalb gives delay·2^(attempts−1). With
            // a 30,000 delay and 3 attempts, linear gives 90,000 and exponential gives 120,000.
            delay = Math.scalb(backoffDelayDuration.toFloat(), runAttemptCount - 1).toLong()
        }
        // Backoff is capped at five hours
        return lastEnqueueTime + (if (delay > 18000000L) 18000000L else delay)
    }
    if (isPeriodic) {
        val schedule: Long
        // The first period waits initialDelay; later periods wait one interval from the last
        // enqueue.
        if (periodCount == 0) {
            schedule = lastEnqueueTime + initialDelay
        } else {
            schedule = lastEnqueueTime + intervalDuration
        }
        // Only the first period is pushed into the flex window. Example: interval 3,600,000, flex
        // 900,000 and initialDelay 0 give lastEnqueueTime + 2,700,000.
        if (flexDuration != intervalDuration && periodCount == 0) {
            return intervalDuration - flexDuration + schedule
        }
        return schedule
    }
    // A one-time item with lastEnqueueTime -1 gets Long.MAX_VALUE, i.e. no run time.
    if (lastEnqueueTime == -1L) {
        return Long.MAX_VALUE
    }
    return lastEnqueueTime + initialDelay
}

// ── Cursors ───────────────────────────────────────────────────────────────────

fun getColumnIndex(cursor: s9.c_2, name: String): Int {
    // Tries the plain name first, then the backtick-quoted form, so "name" also matches a column
    // reported as `name`.
    val index = findColumnIndex(cursor, name)
    if (index >= 0) {
        return index
    }
    val quotedIndex = findColumnIndex(cursor, "`$name`")
    if (quotedIndex >= 0) {
        return quotedIndex
    }
    return -1
}

fun findColumnIndex(cursor: s9.c_2, name: String): Int {
    val columnCount = cursor.getColumnCount()
    for (i in 0 until columnCount) {
        // The comparison is exact and case-sensitive, and the first matching column wins.
        if (name == cursor.getColumnName(i)) {
            return i
        }
    }
    return -1
}

fun getColumnIndexOrThrow(stmt: s9.c_2, name: String): Int {
    val index = getColumnIndex(stmt, name)
    if (index >= 0) {
        return index
    }
    // The error message lists every column name, comma-separated, to show what the result actually
    // contains.
    val columnCount = stmt.getColumnCount()
    val columnNames = ArrayList<String>(columnCount)
    for (i in 0 until columnCount) {
        columnNames.add(stmt.getColumnName(i))
    }
    val available = columnNames.joinToString()
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
}

// ── System & Device ───────────────────────────────────────────────────────────

fun getMatchingApplicationContext(context: Context): Context {
    // Starts from the application context and adjusts it in two steps so it matches the given
    // context on the values compared below.
    var applicationContext = context.applicationContext
    val sdk = Build.VERSION.SDK_INT
    // From API 34, if da.a_2.i gives a different value for the two contexts, the application
    // context is replaced with da.a_2.b(applicationContext, id). This runs first so the next step
    // works on the adjusted context.
    if (sdk >= 34) {
        val id = da.a_2.i(context)
        if (id != da.a_2.i(applicationContext)) {
            applicationContext = da.a_2.b(applicationContext, id)
        }
    }
    if (sdk >= 30) {
        val tag = bb.f_2.e(context)
        // From API 30, bb.f_2.e values are compared with Objects.equals, which also handles null.
        // On a mismatch, bb.f_2.b's result is returned directly.
        if (!Objects.equals(tag, bb.f_2.e(applicationContext))) {
            return bb.f_2.b(applicationContext, tag)
        }
    }
    return applicationContext
}

// ── UI & Components ───────────────────────────────────────────────────────────

fun chatTopBar(
    title: String?,
    isGroup: Boolean,
    typingParticipants: List<String>,
    onBack: () -> Unit,
    onCallClick: (Boolean) -> Unit,
    onGroupInfoClick: () -> Unit,
    onContactInfoClick: (() -> Unit)?,
    onSecondaryAction: (() -> Unit)?,
    actionsEnabled: Boolean,
    secondaryActionEnabled: Boolean,
    onMoreClick: (() -> Unit)?,
    composer: l2.r_2,
    changed: Int
) {
    composer.Z(-1050495785)
    // Each parameter contributes one of two bit values, e.g. 4 or 2 for title and 32 or 16 for
    // isGroup, depending on what composer.f/g/h return for it. onSecondaryAction adds no bits of
    // its own.
    val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.g(isGroup)) 32 else 16) or
        (if (composer.h(typingParticipants)) 256 else 128) or (if (composer.h(onBack)) 2048 else 1024) or
        (if (composer.h(onCallClick)) 16384 else 8192) or (if (composer.h(onGroupInfoClick)) 131072 else 65536) or
        (if (composer.h(onContactInfoClick)) 1048576 else 524288) or
        (if (composer.g(actionsEnabled)) 67108864 else 33554432) or
        (if (composer.g(secondaryActionEnabled)) 536870912 else 268435456)
    val dirtyMore = if (composer.h(onMoreClick)) 4 else 2
    // The else branch is skipped only when bit 0 is clear, every checked parameter took its lower
    // value (0x12492492 inside the mask 0x12492493), onMoreClick gave 2, and composer.A() is true.
    if ((0x12492493 and dirty) == 306783378 && (dirtyMore and 3) == 2 && composer.A()) {
        composer.R()
    } else {
        composer.X(-1761703199)
        // When L() returns the l2.m.a marker, a new l2.s_2.q(false) object is made and passed to
        // i0; otherwise the earlier object is reused, so the menu flag persists across calls.
        var menuSlot = composer.L()
        val empty = l2.m.a
        if (menuSlot === empty) {
            menuSlot = l2.s_2.q(false)
            composer.i0(menuSlot)
        }
        val menuExpanded = menuSlot as l2.a1_2<*>
        composer.p(false)
        composer.X(-1761701155)
        // The title is recomputed only when title's bits (1–3) equal exactly 4 or no value exists
        // yet. Otherwise the earlier title is kept, even if title changed under another bit
        // pattern.
        val titleChanged = (dirty and 0xe) == 4
        var titleSlot = composer.L()
        // The pattern here is anchored with ^ and $ and applies the same hex layout as
        // isPlaceholderName, but only UUIDs are replaced; other placeholder labels are shown as
        // given.
        if (titleChanged || titleSlot === empty) {
            val pattern = Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")
            // A raw UUID is shown as an unknown contact
            if (title != null && pattern.matcher(title).matches()) {
                titleSlot = "Contact Inconnu"
            } else {
                titleSlot = title
            }
            composer.i0(titleSlot)
        }
        val displayTitle = titleSlot as String?
        composer.p(false)
        // Each t2.j_2.c call receives a fixed integer key and a lambda object holding the needed
        // parameters. menuExpanded goes only to the actions slot.
        val titleContent = t2.j_2.c(1033255067,
            ChatTopBarTitle(isGroup, onGroupInfoClick, onContactInfoClick, displayTitle, typingParticipants), composer)
        val navigationIcon = t2.j_2.c(-934549859, ActionButtonContent(0, onBack), composer)
        val actions = t2.j_2.c(-319745722,
            ChatTopBarActions(actionsEnabled, onCallClick, menuExpanded, isGroup, onGroupInfoClick, onContactInfoClick,
                onMoreClick, onSecondaryAction, secondaryActionEnabled), composer)
        h2.y_2.b(titleContent, null, navigationIcon, actions, 0.0f, null, j7_2.a(AppColors.Background, composer),
            composer, 3462, 178)
    }
    // When composer.r() returns non-null, its d field gets an object holding every original
    // argument and the incoming changed value, not dirty.
    val restartScope: t1_2? = composer.r()
    if (restartScope != null) {
        restartScope.d = ChatTopBarRestart(title, isGroup, typingParticipants, onBack, onCallClick, onGroupInfoClick,
            onContactInfoClick, onSecondaryAction, actionsEnabled, secondaryActionEnabled, onMoreClick, changed)
    }
}

fun createGroupContent(
    contacts: List<ContactUI>,
    isCreating: Boolean,
    errorMessage: String?,
    onBack: () -> Unit,
    onCreateGroup: (String, Set<String>) -> Unit,
    composer: l2.r_2,
    changed: Int
) {
    composer.Z(-588912378)
    var dirty: Int
    // A parameter's bits are computed only when its field in changed is 0; otherwise the caller's
    // bits are taken as they are. Example: contacts is checked only if (changed and 6) == 0.
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(contacts)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isCreating)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(errorMessage)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onCreateGroup)) 16384 else 8192)
    }
    // 0x2493 checks bit 0 and the low flag of each of the five parameters; 9362 (0x2492) means all
    // five took their lower value and bit 0 is clear.
    if ((dirty and 0x2493) == 9362 && composer.A()) {
        composer.R()
    } else {
        val inputs = arrayOfNulls<Any>(0)
        composer.X(2080748418)
        // StateInitializers(21) is created once and reused as the initializer for w2.k.c, which
        // receives an empty inputs array.
        var initSlot = composer.L()
        val empty = l2.m.a
        if (initSlot === empty) {
            initSlot = StateInitializers(21)
            composer.i0(initSlot)
        }
        val initializer = initSlot as () -> Any?
        composer.p(false)
        val groupNameState = w2.k.c(inputs, initializer, composer) as l2.a1_2<*>
        composer.X(2080750040)
        var selectionSlot = composer.L()
        if (selectionSlot === empty) {
            // The selection starts as an empty set. The same selectedIds and groupNameState
            // objects go to both the action bar and the body, so both read the same name and
            // selection.
            selectionSlot = l2.s_2.q(emptySet<String>())
            composer.i0(selectionSlot)
        }
        val selectedIds = selectionSlot as l2.a1_2<*>
        composer.p(false)
        val background = AppColors.Background
        v4_2.a(null, t2.j_2.c(-510641206, ActionButtonContent(2, onBack), composer), null, null,
            t2.j_2.c(68152397, SelectionActionBar(isCreating, oj.e_2.of(onCreateGroup), groupNameState, selectedIds), composer), 0,
            background, 0L, null,
            t2.j_2.c(-727139051, ComposeSlotLambda(groupNameState, errorMessage, contacts, selectedIds), composer),
            composer, 806903856, 429)
    }
    val restartScope: t1_2? = composer.r()
    if (restartScope != null) {
        // The restart object receives onBack and onCreateGroup wrapped through oj.a_2.of and
        // oj.e_2.of, plus the original changed value.
        restartScope.d = ContactListContent(contacts, isCreating, errorMessage, oj.a_2.of(onBack), oj.e_2.of(onCreateGroup), changed)
    }
}

fun createGroupScreen(onBack: () -> Unit, onGroupCreated: () -> Unit, composer: l2.r_2, changed: Int) {
    composer.Z(1927580642)
    // onBack contributes 4 or 2 and onGroupCreated 32 or 16; the check below needs both at the
    // lower value and bit 0 clear (0x13 masked equals 18).
    val dirty = (if (composer.h(onBack)) 4 else 2) or changed or (if (composer.h(onGroupCreated)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.A()) {
        composer.R()
    } else {
        var scopeSlot = composer.L()
        val empty = l2.m.a
        if (scopeSlot === empty) {
            // The CoroutineScope from l2.l0_2.h is created once and reused afterwards; the group
            // action runs in it.
            scopeSlot = l2.l0_2.h(composer)
            composer.i0(scopeSlot)
        }
        val scope = scopeSlot as CoroutineScope
        composer.X(222925595)
        var creatingSlot = composer.L()
        if (creatingSlot === empty) {
            creatingSlot = l2.s_2.q(false)
            composer.i0(creatingSlot)
        }
        val isCreatingState = creatingSlot as l2.a1_2<*>
        composer.p(false)
        composer.X(222927363)
        var errorSlot = composer.L()
        if (errorSlot === empty) {
            errorSlot = l2.s_2.q(null)
            composer.i0(errorSlot)
        }
        val errorState = errorSlot as l2.a1_2<*>
        composer.p(false)
        composer.X(222931877)
        var contactsSlot = composer.L()
        if (contactsSlot === empty) {
            // loadContacts runs only when no earlier list exists, so the database is read once and
            // the list is not refreshed while this value persists.
            contactsSlot = loadContacts()
            composer.i0(contactsSlot)
        }
        val contacts = contactsSlot as List<ContactUI>
        composer.p(false)
        val isCreating = isCreatingState.value as Boolean
        val errorMessage = errorState.value as String?
        composer.X(222939007)
        // The create action is rebuilt when onGroupCreated's bits (4–6) equal exactly 32 or
        // composer.h(scope) is true, so it never holds an outdated callback or scope.
        val invalid = ((dirty and 0x70) == 32) or composer.h(scope)
        var actionSlot = composer.L()
        if (invalid || actionSlot === empty) {
            actionSlot = GroupActionLambda(scope, isCreatingState as androidx.compose.runtime.MutableState<Boolean>, onGroupCreated, errorState)
            composer.i0(actionSlot)
        }
        val onCreateGroup = actionSlot as (String, Set<String>) -> Unit
        composer.p(false)
        // Shifting left by 9 moves onBack's bits (1–3) to bits 10–12, which is onBack's field in
        // createGroupContent; e.g. 4 becomes 2048. The 0x1c00 mask drops every other bit, so
        // createGroupContent computes those parameters itself.
        createGroupContent(contacts, isCreating, errorMessage, onBack, onCreateGroup, composer, dirty shl 9 and 0x1c00)
    }
    val restartScope: t1_2? = composer.r()
    if (restartScope != null) {
        restartScope.d = ActionLambda(changed, 0, oj.a_2.of(onBack), oj.a_2.of(onGroupCreated))
    }
}

fun resetConfirmationDialog(onConfirmReset: () -> Unit, onDismiss: () -> Unit, composer: l2.r_2, changed: Int) {
    composer.Z(52900352)
    // Only onConfirmReset's flag and changed feed this check; 0x13 masked equal to 18 with
    // composer.A() true takes the R() branch.
    if ((((if (composer.h(onConfirmReset)) 4 else 2) or changed) and 0x13) == 18 && composer.A()) {
        composer.R()
    } else {
        // onDismiss is passed both as g0.g_2.e's first argument and into the buttons lambda, next
        // to onConfirmReset.
        g0.g_2.e(onDismiss, null,
            t2.j_2.c(1831838999, DialogButtonsContent(onDismiss, onConfirmReset, 0), composer), composer, 390, 2)
    }
    val restartScope: t1_2? = composer.r()
    if (restartScope != null) {
        restartScope.d = ActionLambda(changed, 2, oj.a_2.of(onConfirmReset), oj.a_2.of(onDismiss))
    }
}

fun selectableContactRow(
    contact: ContactUI,
    isSelected: Boolean,
    onToggle: () -> Unit,
    composer: l2.r_2,
    changed: Int
) {
    composer.Z(400864380)
    // contact gives 4 or 2, isSelected 32 or 16 and onToggle 256 or 128; 0x93 masked equal to 146
    // means all three took their lower values and bit 0 is clear.
    val dirty = changed or (if (composer.f(contact)) 4 else 2) or (if (composer.g(isSelected)) 32 else 16) or
        (if (composer.h(onToggle)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer.A()) {
        composer.R()
    } else {
        // onToggle is attached to the row through b1.r_2.j, and the same 16f value is used for the
        // row padding and for the gap after the avatar.
        val clickable = b1.r_2.j(h1.q1_2.a, false, null, onToggle, 15)
        val padding = 16f
        val rowModifier = h1.c_2.s(clickable, padding)
        val alignment = z2.c_2.X
        val measurePolicy = h1.l1_2.a(h1.i.a, alignment, composer, 48)
        val compositeKeyHash = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val materialized = z2.a_2.c(composer, rowModifier)
        val factory = z3.f_2.b
        composer.b0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.l0()
        }
        l2.s_2.w(measurePolicy, composer, z3.f_2.e)
        l2.s_2.w(localMap, composer, z3.f_2.d)
        l2.s_2.o(composer, compositeKeyHash, z3.f_2.f)
        l2.s_2.s(composer, z3.f_2.g)
        l2.s_2.w(materialized, composer, z3.f_2.c)
        val shape = p1.e_2.a(20)
        // The avatar background switches between Primary and Inactive with isSelected; the avatar
        // content lambda receives isSelected as well.
        val avatarColor = if (isSelected) AppColors.Primary else AppColors.Inactive
        val avatarSize = 40f
        val base = z2.o_2.a
        y5_2.a(h1.q1_2.h(base, avatarSize), shape, avatarColor, 0L, 0.0f, 0.0f, null,
            t2.j_2.c(-745457187, ContactAvatarContent(contact, isSelected), composer), composer,
            12582918, 120)
        h1.c_2.d(composer, h1.q1_2.l(base, padding))
        val name = contact.name
        val textColor = AppColors.TextPrimary
        val textStyle = (composer.j(l7_2.a) as k7_2).j
        if (!(1.0f > 0.0)) {
            i1.a_2.a("invalid weight; must be greater than zero")
        }
        d7_2.b(name, h1.w0_2(1.0f, true), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
            composer, 384, 0, 65528)
        composer.X(1044836436)
        // The checkbox callback wraps onToggle in b2.r1_2 and is rebuilt only when onToggle's bits
        // (7–9) equal exactly 256 or no value exists yet.
        val toggleChanged = (dirty and 0x380) == 256
        var checkedChangeSlot = composer.L()
        if (toggleChanged || checkedChangeSlot === l2.m.a) {
            checkedChangeSlot = b2.r1_2(1, onToggle)
            composer.i0(checkedChangeSlot)
        }
        val onCheckedChange = checkedChangeSlot as (Boolean) -> Unit
        composer.p(false)
        val checkedColor = AppColors.Primary
        val checkmarkColor = g3.s_2.c
        // dirty shr 3 and 0xe moves isSelected's bits (4–6) to bits 1–3, the field of h2.v0_2.a's
        // first parameter, which is isSelected.
        h2.v0_2.a(isSelected, onCheckedChange, null, false,
            o4_2.m(checkedColor, AppColors.Border, checkmarkColor, composer, 56), composer, dirty shr 3 and 0xe)
        composer.p(true)
    }
    val restartScope: t1_2? = composer.r()
    if (restartScope != null) {
        // The restart object keeps contact, isSelected, the wrapped onToggle and the original
        // changed value.
        restartScope.d = ContactRow(contact, isSelected, oj.a_2.of(onToggle), changed, 0)
    }
}

// ── Icons ─────────────────────────────────────────────────────────────────────

fun arrowBackIcon(): m3.f_2 {
    // The first call builds the icon; every later call returns the object stored in
    // arrowBackIconCache.
    val cached = arrowBackIconCache
    if (cached != null) {
        return cached
    }
    // The name string and the 24-unit size arguments go to m3.e_2; the true argument here differs
    // from the other four icons, which pass false.
    val builder = m3.e_2("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fill = g3.q0_2(g3.s_2.b)
    val path = app.util.m1_2(2)
    path.p(20.0f, 11.0f)
    path.l(7.83f)
    path.o(5.59f, -5.59f)
    path.n(12.0f, 4.0f)
    path.o(-8.0f, 8.0f)
    path.o(8.0f, 8.0f)
    path.o(1.41f, -1.41f)
    path.n(7.83f, 13.0f)
    path.l(20.0f)
    path.v(-2.0f)
    path.f()
    m3.e_2.a(builder, path.a, fill)
    // builder.b()'s result is stored before being returned, which makes later calls take the early
    // return.
    return builder.b().also { arrowBackIconCache = it }
}

/**
 * Same build-once pattern, cached in folderOpenIconCache; the path is built in two closed parts.
 */
fun folderOpenIcon(): m3.f_2 {
    val cached = folderOpenIconCache
    if (cached != null) {
        return cached
    }
    val builder = m3.e_2("Outlined.FolderOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = g3.q0_2(g3.s_2.b)
    val path = app.util.m1_2(2)
    path.p(20.0f, 6.0f)
    path.m(-8.0f)
    path.o(-2.0f, -2.0f)
    path.n(4.0f, 4.0f)
    path.i(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
    path.n(2.0f, 18.0f)
    path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.m(16.0f)
    path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.n(22.0f, 8.0f)
    path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.f()
    path.p(20.0f, 18.0f)
    path.n(4.0f, 18.0f)
    path.n(4.0f, 8.0f)
    path.m(16.0f)
    path.v(10.0f)
    path.f()
    m3.e_2.a(builder, path.a, fill)
    return builder.b().also { folderOpenIconCache = it }
}

/**
 * Same build-once pattern, cached in languageIconCache; unlike arrowBack, the path comes from
 * a2.n_2.f with its starting point.
 */
fun languageIcon(): m3.f_2 {
    val cached = languageIconCache
    if (cached != null) {
        return cached
    }
    val builder = m3.e_2("Filled.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = g3.q0_2(g3.s_2.b)
    val path = a2.n_2.f(11.99f, 2.0f)
    path.h(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.s(4.47f, 10.0f, 9.99f, 10.0f)
    path.h(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
    path.r(17.52f, 2.0f, 11.99f, 2.0f)
    path.f()
    path.p(18.92f, 8.0f)
    path.m(-2.95f)
    path.i(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
    path.i(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
    path.f()
    path.p(12.0f, 4.04f)
    path.i(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
    path.m(-3.82f)
    path.i(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
    path.f()
    path.p(4.26f, 14.0f)
    path.h(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
    path.s(0.1f, -1.36f, 0.26f, -2.0f)
    path.m(3.38f)
    path.i(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
    path.i(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f)
    path.n(4.26f, 14.0f)
    path.f()
    path.p(5.08f, 16.0f)
    path.m(2.95f)
    path.i(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
    path.i(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
    path.f()
    path.p(8.03f, 8.0f)
    path.n(5.08f, 8.0f)
    path.i(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
    path.h(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
    path.f()
    path.p(12.0f, 19.96f)
    path.i(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
    path.m(3.82f)
    path.i(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
    path.f()
    path.p(14.34f, 14.0f)
    path.n(9.66f, 14.0f)
    path.i(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
    path.i(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f)
    path.m(4.68f)
    path.i(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
    path.i(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f)
    path.f()
    path.p(14.59f, 19.56f)
    path.i(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
    path.m(2.95f)
    path.i(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
    path.f()
    path.p(16.36f, 14.0f)
    path.i(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
    path.i(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f)
    path.m(3.38f)
    path.i(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
    path.s(-0.1f, 1.36f, -0.26f, 2.0f)
    path.m(-3.38f)
    path.f()
    m3.e_2.a(builder, path.a, fill)
    return builder.b().also { languageIconCache = it }
}

/**
 * Same build-once pattern, cached in qrCodeIconCache; every block of path steps ends with f().
 */
fun qrCodeIcon(): m3.f_2 {
    val cached = qrCodeIconCache
    if (cached != null) {
        return cached
    }
    val builder = m3.e_2("Filled.QrCode2", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = g3.q0_2(g3.s_2.b)
    val path = app.util.m1_2(2)
    path.p(15.0f, 21.0f)
    path.m(-2.0f)
    path.v(-2.0f)
    path.m(2.0f)
    path.u(21.0f)
    path.f()
    path.p(13.0f, 14.0f)
    path.m(-2.0f)
    path.v(5.0f)
    path.m(2.0f)
    path.u(14.0f)
    path.f()
    path.p(21.0f, 12.0f)
    path.m(-2.0f)
    path.v(4.0f)
    path.m(2.0f)
    path.u(12.0f)
    path.f()
    path.p(19.0f, 10.0f)
    path.m(-2.0f)
    path.v(2.0f)
    path.m(2.0f)
    path.u(10.0f)
    path.f()
    path.p(7.0f, 12.0f)
    path.l(5.0f)
    path.v(2.0f)
    path.m(2.0f)
    path.u(12.0f)
    path.f()
    path.p(5.0f, 10.0f)
    path.l(3.0f)
    path.v(2.0f)
    path.m(2.0f)
    path.u(10.0f)
    path.f()
    path.p(12.0f, 5.0f)
    path.m(2.0f)
    path.u(3.0f)
    path.m(-2.0f)
    path.u(5.0f)
    path.f()
    path.p(4.5f, 4.5f)
    path.v(3.0f)
    path.m(3.0f)
    path.v(-3.0f)
    path.l(4.5f)
    path.f()
    path.p(9.0f, 9.0f)
    path.l(3.0f)
    path.u(3.0f)
    path.m(6.0f)
    path.u(9.0f)
    path.f()
    path.p(4.5f, 16.5f)
    path.v(3.0f)
    path.m(3.0f)
    path.v(-3.0f)
    path.l(4.5f)
    path.f()
    path.p(9.0f, 21.0f)
    path.l(3.0f)
    path.v(-6.0f)
    path.m(6.0f)
    path.u(21.0f)
    path.f()
    path.p(16.5f, 4.5f)
    path.v(3.0f)
    path.m(3.0f)
    path.v(-3.0f)
    path.l(16.5f)
    path.f()
    path.p(21.0f, 9.0f)
    path.m(-6.0f)
    path.u(3.0f)
    path.m(6.0f)
    path.u(9.0f)
    path.f()
    path.p(19.0f, 19.0f)
    path.v(-3.0f)
    path.o(-4.0f, 0.0f)
    path.v(2.0f)
    path.m(2.0f)
    path.v(3.0f)
    path.m(4.0f)
    path.v(-2.0f)
    path.l(19.0f)
    path.f()
    path.p(17.0f, 12.0f)
    path.o(-4.0f, 0.0f)
    path.v(2.0f)
    path.m(4.0f)
    path.u(12.0f)
    path.f()
    path.p(13.0f, 10.0f)
    path.l(7.0f)
    path.v(2.0f)
    path.m(2.0f)
    path.v(2.0f)
    path.m(2.0f)
    path.v(-2.0f)
    path.m(2.0f)
    path.u(10.0f)
    path.f()
    path.p(14.0f, 9.0f)
    path.u(7.0f)
    path.m(-2.0f)
    path.u(5.0f)
    path.m(-2.0f)
    path.v(4.0f)
    path.n(14.0f, 9.0f)
    path.f()
    path.p(6.75f, 5.25f)
    path.m(-1.5f)
    path.v(1.5f)
    path.m(1.5f)
    path.u(5.25f)
    path.f()
    path.p(6.75f, 17.25f)
    path.m(-1.5f)
    path.v(1.5f)
    path.m(1.5f)
    path.u(17.25f)
    path.f()
    path.p(18.75f, 5.25f)
    path.m(-1.5f)
    path.v(1.5f)
    path.m(1.5f)
    path.u(5.25f)
    path.f()
    m3.e_2.a(builder, path.a, fill)
    return builder.b().also { qrCodeIconCache = it }
}

/**
 * Same build-once pattern, cached in visibilityOffIconCache; the path starts from a2.n_2.f(12.0f,
 * 6.0f).
 */
fun visibilityOffIcon(): m3.f_2 {
    val cached = visibilityOffIconCache
    if (cached != null) {
        return cached
    }
    val builder = m3.e_2("Outlined.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = g3.q0_2(g3.s_2.b)
    val path = a2.n_2.f(12.0f, 6.0f)
    path.i(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f)
    path.i(-0.59f, 1.22f, -1.42f, 2.27f, -2.41f, 3.12f)
    path.o(1.41f, 1.41f)
    path.i(1.39f, -1.23f, 2.49f, -2.77f, 3.18f, -4.53f)
    path.h(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
    path.i(-1.27f, 0.0f, -2.49f, 0.2f, -3.64f, 0.57f)
    path.o(1.65f, 1.65f)
    path.h(10.66f, 6.09f, 11.32f, 6.0f, 12.0f, 6.0f)
    path.f()
    path.p(10.93f, 7.14f)
    path.n(13.0f, 9.21f)
    path.i(0.57f, 0.25f, 1.03f, 0.71f, 1.28f, 1.28f)
    path.o(2.07f, 2.07f)
    path.i(0.08f, -0.34f, 0.14f, -0.7f, 0.14f, -1.07f)
    path.h(16.5f, 9.01f, 14.48f, 7.0f, 12.0f, 7.0f)
    path.i(-0.37f, 0.0f, -0.72f, 0.05f, -1.07f, 0.14f)
    path.f()
    path.p(2.01f, 3.87f)
    path.o(2.68f, 2.68f)
    path.h(3.06f, 7.83f, 1.77f, 9.53f, 1.0f, 11.5f)
    path.h(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
    path.i(1.52f, 0.0f, 2.98f, -0.29f, 4.32f, -0.82f)
    path.o(3.42f, 3.42f)
    path.o(1.41f, -1.41f)
    path.n(3.42f, 2.45f)
    path.n(2.01f, 3.87f)
    path.f()
    path.p(9.51f, 11.37f)
    path.o(2.61f, 2.61f)
    path.i(-0.04f, 0.01f, -0.08f, 0.02f, -0.12f, 0.02f)
    path.i(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
    path.i(0.0f, -0.05f, 0.01f, -0.08f, 0.01f, -0.13f)
    path.f()
    path.p(6.11f, 7.97f)
    path.o(1.75f, 1.75f)
    path.i(-0.23f, 0.55f, -0.36f, 1.15f, -0.36f, 1.78f)
    path.i(0.0f, 2.48f, 2.02f, 4.5f, 4.5f, 4.5f)
    path.i(0.63f, 0.0f, 1.23f, -0.13f, 1.77f, -0.36f)
    path.o(0.98f, 0.98f)
    path.i(-0.88f, 0.24f, -1.8f, 0.38f, -2.75f, 0.38f)
    path.i(-3.79f, 0.0f, -7.17f, -2.13f, -8.82f, -5.5f)
    path.i(0.7f, -1.43f, 1.72f, -2.61f, 2.93f, -3.53f)
    path.f()
    m3.e_2.a(builder, path.a, fill)
    return builder.b().also { visibilityOffIconCache = it }
}
