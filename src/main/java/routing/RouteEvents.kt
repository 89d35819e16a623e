package routing

/** check_status reads its route from the auth repository under this name. */
typealias RouteEvents = app.data.AuthRepository
