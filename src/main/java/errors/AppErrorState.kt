package errors

/**
 * An error offered with one recovery button. ComposableLambda code 6 draws the button from [error]:
 * its ordinal picks the icon and the label (OK, Fermer, Réessayer, Paramètres, Se reconnecter,
 * Redémarrer, Support).
 */
class AppErrorState(val error: RecoveryAction)

/** The recovery buttons, in the ordinal order that ComposableLambda code 6 maps to icons and labels. */
enum class RecoveryAction { OK, CLOSE, RETRY, SETTINGS, RELOGIN, RESTART, SUPPORT }
