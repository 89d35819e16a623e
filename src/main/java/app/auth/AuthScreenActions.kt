package app.auth

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.auth2.AuthViewModel
import app.keys.passwordUnlockJob
import com.cyvofen.govchat.core.model.AuthState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/*
 * The callbacks and effects that AuthScreen / AuthRoute / PulsingLockIcon (AuthFlow.kt) remember.
 * The trailing Int of each constructor is the tag of the compiled lambda it stands for; the
 * Continuation of the effects is the compiled suspend lambda's slot and is not kept.
 */

/** Hides the keyboard and hands a non-empty password to [onSubmit]. */
private fun submitPassword(keyboard: SoftwareKeyboardController?, onSubmit: oj.c_2, password: l2.a1_2<*>) {
    keyboard?.hide()
    val value = password.value as String
    if (value.isNotEmpty()) onSubmit.invoke(value)
}

/** The password field's keyboard "Done" action (KeyboardActions.onDone). */
class KeyboardDoneAction(
    private val keyboard: SoftwareKeyboardController?,
    private val onSubmit: oj.c_2,
    private val password: l2.a1_2<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : oj.c_2 {
    override fun invoke(scope: Any?): Any? {
        submitPassword(keyboard, onSubmit, password)
        return Unit
    }
}

/** The unlock button's onClick: the same submit as the keyboard's Done action. */
class UnlockClickAction(
    private val keyboard: SoftwareKeyboardController?,
    private val onSubmit: oj.c_2,
    private val password: l2.a1_2<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : oj.a_2 {
    override fun invoke(): Any? {
        submitPassword(keyboard, onSubmit, password)
        return Unit
    }
}

/** AuthRoute's LaunchedEffect(authState): once the state reads Authenticated, [onUnlocked] runs. */
class AuthStateEffect(
    private val onUnlocked: oj.a_2,
    private val authState: l2.v2_2<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : oj.e_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (authState.value is AuthState.Authenticated) onUnlocked.invoke()
        return Unit
    }
}

/**
 * AuthRoute's password submit: the unlock job (app.keys.passwordUnlockJob) runs on the
 * PasswordKeyProvider's scope and reports on its events, which AuthViewModel hands to
 * handleKeyResult. Only a CharArray copy of the password reaches the job, which wipes it.
 */
class ViewModelPasswordSubmit(
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : oj.c_2 {
    override fun invoke(password: Any?): Any? {
        val helper = viewModel.yubiKeyHelper
        helper.scope.launch(block = passwordUnlockJob(helper, (password as String).toCharArray()))
        return Unit
    }
}

/** Restart block of PulsingLockIcon: calls it again with changed | 1. */
class PulsingLockIconRestart(
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : oj.e_2 {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        PulsingLockIcon(l2.s_2.z(changed or 1), composer as l2.r_2)
        return Unit
    }
}

/**
 * The YubiKey gate's retry (AuthNavContent variant 0, kind 1): the state goes back to Waiting and
 * the key detection starts again, as RestoreAuthAction starts it (not through startSync, which a
 * wrong key keeps blocked).
 */
class ViewModelAction(
    private val viewModel: AuthViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetState()
        viewModel.updateAuthState(AuthState.Waiting)
        viewModel.loadingStateFlow.value = true
        viewModel.usbController.startDetection()
    }
}
