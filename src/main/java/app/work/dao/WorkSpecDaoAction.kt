package app.work.dao

import android.content.Context
import app.call2.CallViewModel

/**
 * The home screen's one-argument contact action (homeRoute's fifth HomeScreen argument), built
 * with the CallViewModel and the Context as kind 14. Nothing in the code shows what kind 14 does,
 * so it is not written; the home screen does not offer it yet.
 */
class WorkSpecDaoAction(
    private val kind: Int,
    private val callViewModel: CallViewModel,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        throw IllegalStateException("WorkSpecDaoAction kind $kind not written")
    }
}
