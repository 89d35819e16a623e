package app.data

/**
 * The authentication repository that the navigation host creates once and hands to the auth
 * routes (check_status, security_setup, the gates, home). No caller reads a member of it; the
 * account and security values live in SecurePrefs ("gov_account", "gov_security").
 */
class AuthRepository
