/*
 * Exposes a static Java field holding a log tag that androidx.work.Logger.tagWithPrefix builds
 * from InputMerger.
 */
package app.work

object WorkLogTags {
    @JvmField
    val TAG: String = androidx.work.Logger.tagWithPrefix("InputMerger")
}
