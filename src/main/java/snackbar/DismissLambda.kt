package snackbar

import androidx.compose.material3.SnackbarData

/** Dismiss actions chosen by [kind]. Kind 1 dismisses the shown snackbar [item]; any other kind throws. */
class DismissLambda(private val item: SnackbarData, private val kind: Int) : oj.a_2 {
    override operator fun invoke(): Any? {
        when (kind) {
            1 -> item.dismiss()
            else -> throw IllegalArgumentException("DismissLambda: no action for kind $kind")
        }
        return Unit
    }
}
