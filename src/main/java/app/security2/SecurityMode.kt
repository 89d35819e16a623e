package app.security2

/**
 * How the local keys are unlocked. Stored by [name] under "security_mode" in "gov_security";
 * a missing or unknown stored value reads as [NONE], which is never stored.
 */
enum class SecurityMode {
    YUBIKEY,
    PASSWORD,
    NONE
}
