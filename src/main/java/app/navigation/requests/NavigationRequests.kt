package app.navigation.requests

/** home follows the auth repository's pending route under this name. */
typealias NavigationRequests = app.data.AuthRepository
