package app.messages

import androidx.navigation.PopUpToBuilder

/**
 * Shared function object; [kind] selects which lambda body runs.
 */
class LambdaDispatch(val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds not listed fall to the last branch, so any input that is not a PopUpToBuilder throws
     * ClassCastException there.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        22 -> (it as Int).let { i -> i }
        20 -> (it as Int).let { i -> -i }
        21 -> (it as Int).let { i -> -i }
        7 -> (it as Int).let { i -> -i }
        8 -> (it as Int).let { i -> -i }
        1 -> (it as MatchResult).value
        0 -> (it as String).let { "?" }
        else -> (it as PopUpToBuilder).let { Unit }
    }
}
