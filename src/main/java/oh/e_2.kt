package oh

/**
 * Slide offsets (full height in px -> offset in px) for ErrorScreens' AnimatedVisibility
 * transitions, selected by [kind]: 20 and 21 are the offline banner's enter and exit at the top
 * of the screen (it comes from and goes back above the top edge), 22 is the snackbar's enter and
 * exit at the bottom (from and back below the bottom edge). No other kind is constructed.
 */
class e_2(private val kind: Int) : oj.c_2 {
    override fun invoke(height: Any?): Any? {
        val fullHeight = height as Int
        return when (kind) {
            20, 21 -> -fullHeight
            22 -> fullHeight
            else -> throw IllegalStateException("oh.e_2 kind $kind not written")
        }
    }
}
