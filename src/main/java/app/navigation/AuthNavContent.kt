/*
 * Draws the authentication destination for one back-stack entry by reading viewModel.authState and
 * picking one of three branches: an identity-conflict dialog, a session step run through
 * GateLaunchCoroutine once the state is Authenticated, or a sign-in screen with an optional
 * confirmation dialog. The variant set by the constructor decides which screen and dialog classes
 * that last branch uses, and whether CallSideEffects also runs. Every callback object is stored
 * through composer.i0 and reused on later calls. It is rebuilt only when its slot equals empty or
 * a composer.h check on one of the objects it captures returns true.
 */
package app.navigation

import app.auth.AuthStateScreen
import app.auth.AuthRoute
import app.auth.ViewModelAction
import android.content.Context
import app.contacts.ActionDialog
import com.cyvofen.govchat.core.model.AuthState
import f0.ComposerGroups
import f0.IdentityConflictDialog
import app.profile.ui.StateSetter
import app.chat3.CallSideEffects
import kotlinx.coroutines.CoroutineScope
import app.auth2.AuthViewModel
import app.chat.ui2.ConfirmationDialog
import app.data.AuthRepository
import app.call2.CallViewModel
import groupcall.GroupCallViewModel

/**
 * Content of the authentication destinations; [variant] selects which route is drawn.
 */
class AuthNavContent : (y0.i, androidx.navigation.NavBackStackEntry, l2.r_2, Int) -> Unit {
    /**
     * 0 from the first constructor and 1 from the second; read on every invoke call to choose the
     * whole drawing path.
     */
    val variant: Int
    val viewModel: AuthViewModel
    val context: Context
    val navigator: v8.x_2
    val authRepository: AuthRepository
    /**
     * deviceStore, groupCallState, authRepository and scope are used only to build
     * GateLaunchCoroutine in the Authenticated branch.
     */
    val deviceStore: CallViewModel
    val groupCallState: GroupCallViewModel
    val scope: CoroutineScope
    /**
     * Read as isLoading in the non-conflict, non-authenticated branch of both variants.
     */
    val loadingState: l2.v2_2<Boolean>

    /**
     * The two constructors take the same types and differ only in parameter order: context before
     * navigator gives variant 0, and navigator before context gives variant 1.
     */
    constructor(
        viewModel: AuthViewModel,
        context: Context,
        navigator: v8.x_2,
        authRepository: AuthRepository,
        deviceStore: CallViewModel,
        groupCallState: GroupCallViewModel,
        scope: CoroutineScope,
        loadingState: l2.v2_2<Boolean>
    ) {
        variant = 0
        this.viewModel = viewModel
        this.context = context
        this.navigator = navigator
        this.authRepository = authRepository
        this.deviceStore = deviceStore
        this.groupCallState = groupCallState
        this.scope = scope
        this.loadingState = loadingState
    }

    /**
     * Picks variant 1, which draws AuthRoute (the password screen) and ActionDialog where variant 0
     * draws AuthStateScreen and ConfirmationDialog.
     */
    constructor(
        viewModel: AuthViewModel,
        navigator: v8.x_2,
        context: Context,
        authRepository: AuthRepository,
        deviceStore: CallViewModel,
        groupCallState: GroupCallViewModel,
        scope: CoroutineScope,
        loadingState: l2.v2_2<Boolean>
    ) {
        variant = 1
        this.viewModel = viewModel
        this.navigator = navigator
        this.context = context
        this.authRepository = authRepository
        this.deviceStore = deviceStore
        this.groupCallState = groupCallState
        this.scope = scope
        this.loadingState = loadingState
    }

    /**
     * Each call rebuilds the branch for the current auth state. The composer.X and
     * composer.p(false) calls nest like brackets around each cached value and each branch, so an
     * edit must keep every pair on the same path.
     */
    override fun invoke(animatedScope: y0.i, entry: androidx.navigation.NavBackStackEntry, composer: l2.r_2, changed: Int) {
        // Every value read from composer.L() or ComposerGroups.nextRememberedValue is compared
        // with this; a match means nothing has been stored there yet, so a new object is built and
        // passed to composer.i0.
        val empty = l2.m.a
        when (variant) {
            0 -> {
                // uiState.value is matched below against IdentityConflict, then Authenticated, and
                // any other state falls to the sign-in screen.
                val uiState = l2.s_2.g(viewModel.authState, composer)
                composer.X(-8624647)
                // A boolean holder that starts at false, created only when the slot is empty and
                // then handed to CallSideEffects.
                var navState = composer.L()
                if (navState == empty) {
                    navState = l2.s_2.q(false)
                    composer.i0(navState)
                }
                composer.p(false)
                composer.X(-8619959)
                // Boolean `or` is not short-circuit, so both composer.h calls run on every pass,
                // even when the first already returned true.
                val effectChanged = composer.h(context) or composer.h(viewModel)
                var effect = composer.L()
                if (effectChanged || effect == empty) {
                    effect = CallSideEffects(navState as l2.a1_2<Boolean>, context, viewModel, null, 4)
                    composer.i0(effect)
                }
                composer.p(false)
                // Runs in variant 0 before any branch is chosen, so CallSideEffects is set up
                // whatever the auth state is.
                l2.l0_2.f(Unit, composer, effect as suspend CoroutineScope.() -> Unit)

                when (uiState.value) {
                    is AuthState.IdentityConflict -> {
                        composer.X(-266561558)
                        composer.X(-8596324)
                        // The back callback captures viewModel and navigator, so a change to
                        // either rebuilds it, while a change to context alone does not.
                        val backChanged = composer.h(viewModel) or composer.h(navigator)
                        var backAction = composer.L()
                        if (backChanged || backAction == empty) {
                            backAction = ViewModelNavAction(viewModel, navigator, 0)
                            composer.i0(backAction)
                        }
                        composer.p(false)
                        composer.X(-8585509)
                        val resetChanged = composer.h(context) or composer.h(navigator)
                        var resetAction = composer.L()
                        if (resetChanged || resetAction == empty) {
                            resetAction = ClearAccountAction(context, navigator, 0)
                            composer.i0(resetAction)
                        }
                        composer.p(false)
                        IdentityConflictDialog.identityConflictDialog(backAction as () -> Unit, resetAction as () -> Unit, composer, 0)
                        composer.p(false)
                    }
                    is AuthState.Authenticated -> {
                        composer.X(-265627590)
                        composer.X(-8567197)
                        // All six objects captured by GateLaunchCoroutine are checked, so
                        // replacing any one of them rebuilds the coroutine block handed to
                        // l2.l0_2.f.
                        val sessionChanged = composer.h(authRepository) or composer.h(viewModel) or composer.h(navigator) or
                            composer.h(deviceStore) or composer.h(groupCallState) or composer.h(scope)
                        var sessionEffect = composer.L()
                        if (sessionChanged || sessionEffect == empty) {
                            sessionEffect = GateLaunchCoroutine(authRepository, viewModel, navigator, deviceStore, groupCallState, scope, null, 0)
                            composer.i0(sessionEffect)
                        }
                        composer.p(false)
                        l2.l0_2.f(Unit, composer, sessionEffect as suspend CoroutineScope.() -> Unit)
                        composer.p(false)
                    }
                    else -> {
                        composer.X(-264929501)
                        composer.X(-8545479)
                        // showDialog starts false, so the first pass in this state draws only the
                        // screen. The dialog appears only after some callback makes
                        // showDialog.value true.
                        var dialogState = composer.L()
                        if (dialogState == empty) {
                            dialogState = l2.s_2.q(false)
                            composer.i0(dialogState)
                        }
                        val showDialog = dialogState as l2.a1_2<Boolean>
                        composer.p(false)

                        // These three values are read again on every pass and are not cached, so
                        // the screen always gets the current state, loading flag and migration
                        // flag.
                        val state = uiState.value
                        val isLoading = loadingState.value
                        val keychainMigrationNeeded = viewModel.keychainMigrationNeeded.value

                        composer.X(-8535908)
                        // ViewModelAction captures only viewModel, so it is the only object
                        // checked here.
                        val clearChanged = composer.h(viewModel)
                        var clearAction = composer.L()
                        if (clearChanged || clearAction == empty) {
                            clearAction = ViewModelAction(viewModel, 1)
                            composer.i0(clearAction)
                        }
                        // The StateSetter captures only showDialog, which comes from its own slot,
                        // so it is built once when the slot is empty and has no change check.
                        var dialogAction = ComposerGroups.nextRememberedValue(-8533192, composer, false)
                        if (dialogAction == empty) {
                            dialogAction = StateSetter(showDialog, 12)
                            composer.i0(dialogAction)
                        }
                        composer.p(false)

                        AuthStateScreen.authStateScreen(state, isLoading, keychainMigrationNeeded, clearAction as () -> Unit, dialogAction as () -> Unit, composer, 24576, 0)
                        // Example: while showDialog.value is false the dialog block is skipped, so
                        // its slots and groups are not touched on that pass.
                        if (showDialog.value) {
                            composer.X(-8525811)
                            val confirmChanged = composer.h(viewModel) or composer.h(navigator)
                            var confirmAction = composer.L()
                            if (confirmChanged || confirmAction == empty) {
                                // showDialog is captured as well, but only viewModel and navigator
                                // are checked; showDialog is the same stored holder on every pass.
                                confirmAction = AuthSecurityAction(viewModel, navigator, showDialog, 0)
                                composer.i0(confirmAction)
                            }
                            var dismissAction = ComposerGroups.nextRememberedValue(-8512711, composer, false)
                            if (dismissAction == empty) {
                                dismissAction = StateSetter(showDialog, 13)
                                composer.i0(dismissAction)
                            }
                            composer.p(false)
                            ConfirmationDialog.confirmationDialog(confirmAction as () -> Unit, dismissAction as () -> Unit, composer, 48)
                        }
                        composer.p(false)
                    }
                }
            }
            else -> {
                // Unlike variant 0, there is no CallSideEffects here, and the dialog holder is
                // created before the state check, so it is read in every branch, not only in the
                // sign-in branch.
                val uiState = l2.s_2.g(viewModel.authState, composer)
                composer.X(-8499847)
                var dialogState = composer.L()
                if (dialogState == empty) {
                    dialogState = l2.s_2.q(false)
                    composer.i0(dialogState)
                }
                val showDialog = dialogState as l2.a1_2<Boolean>
                composer.p(false)

                when (uiState.value) {
                    is AuthState.IdentityConflict -> {
                        composer.X(-263345494)
                        composer.X(-8492580)
                        val backChanged = composer.h(viewModel) or composer.h(navigator)
                        var backAction = composer.L()
                        if (backChanged || backAction == empty) {
                            // The index 1 given to ViewModelNavAction and ClearAccountAction follows
                            // the variant; variant 0 passes 0.
                            backAction = ViewModelNavAction(viewModel, navigator, 1)
                            composer.i0(backAction)
                        }
                        composer.p(false)
                        composer.X(-8481765)
                        val resetChanged = composer.h(context) or composer.h(navigator)
                        var resetAction = composer.L()
                        if (resetChanged || resetAction == empty) {
                            resetAction = ClearAccountAction(context, navigator, 1)
                            composer.i0(resetAction)
                        }
                        composer.p(false)
                        IdentityConflictDialog.identityConflictDialog(backAction as () -> Unit, resetAction as () -> Unit, composer, 0)
                        composer.p(false)
                    }
                    is AuthState.Authenticated -> {
                        composer.X(-262411495)
                        composer.X(-8463452)
                        val sessionChanged = composer.h(authRepository) or composer.h(viewModel) or composer.h(navigator) or
                            composer.h(deviceStore) or composer.h(groupCallState) or composer.h(scope)
                        var sessionEffect = composer.L()
                        if (sessionChanged || sessionEffect == empty) {
                            // The trailing 1 differs from variant 0's 0; the other arguments are
                            // the same.
                            sessionEffect = GateLaunchCoroutine(authRepository, viewModel, navigator, deviceStore, groupCallState, scope, null, 1)
                            composer.i0(sessionEffect)
                        }
                        composer.p(false)
                        l2.l0_2.f(Unit, composer, sessionEffect as suspend CoroutineScope.() -> Unit)
                        composer.p(false)
                    }
                    else -> {
                        composer.X(-261718211)
                        // Read on every pass; this branch passes viewModel itself to AuthRoute
                        // instead of reading uiState.value for it.
                        val isLoading = loadingState.value
                        composer.X(-8437287)
                        // The onUnlocked callback (a no-op: Authenticated is handled above) captures
                        // nothing from this content, so it is built only when the slot is empty.
                        var firstAction = composer.L()
                        if (firstAction == empty) {
                            firstAction = oj.a_2 { Unit }
                            composer.i0(firstAction)
                        }
                        var dialogAction = ComposerGroups.nextRememberedValue(-8435622, composer, false)
                        if (dialogAction == empty) {
                            dialogAction = StateSetter(showDialog, 14)
                            composer.i0(dialogAction)
                        }
                        composer.p(false)

                        // AuthRoute gets viewModel directly, plus the loading flag and the two
                        // cached callbacks.
                        AuthRoute(viewModel, isLoading, firstAction as oj.a_2, dialogAction as oj.a_2, composer, 3456)
                        if (showDialog.value) {
                            composer.X(-8428113)
                            val confirmChanged = composer.h(viewModel) or composer.h(navigator)
                            var confirmAction = composer.L()
                            if (confirmChanged || confirmAction == empty) {
                                // Built from the same holder that decides whether the dialog
                                // shows, so the confirm action and the dialogAction/dismissAction
                                // setters all act on one showDialog.
                                confirmAction = AuthSecurityAction(viewModel, navigator, showDialog, 1)
                                composer.i0(confirmAction)
                            }
                            var dismissAction = ComposerGroups.nextRememberedValue(-8414949, composer, false)
                            if (dismissAction == empty) {
                                dismissAction = StateSetter(showDialog, 15)
                                composer.i0(dismissAction)
                            }
                            composer.p(false)
                            // The same confirm/dismiss pattern as variant 0, but drawn with
                            // ActionDialog instead of ConfirmationDialog.
                            ActionDialog.actionDialog(confirmAction as () -> Unit, dismissAction as () -> Unit, composer, 48)
                        }
                        composer.p(false)
                    }
                }
            }
        }
    }
}
