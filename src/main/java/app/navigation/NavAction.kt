/*
 * Turns a numeric actionId into one navigator call: navigator.a with a route and an options
 * object, v8.x_2.b with a route alone, or navigator.c() with no route. Id 4 builds a group-call
 * route from the shared GroupCallViewModel values.
 */
package app.navigation

import k4.NavRequest
import groupcall.GroupCallViewModel
import java.net.URLEncoder

/**
 * Navigation callbacks on the app's navigator; [actionId] selects which one runs.
 */
class NavAction(val navigator: v8.x_2, val actionId: Int) : oj.a_2 {

    /**
     * Ids outside 0 to 26 match no branch, so nothing is called and Unit is still returned.
     */
    override fun invoke(): Any {
        when (actionId) {
            0 -> navigator.a("check_status", NavRequest(15))
            1 -> navigator.a("check_status", NavRequest(16))
            2 -> navigator.c()
            3 -> navigator.a("call_active", NavRequest(28))
            4 -> {
                // If callId is null, nothing happens. The title goes through URLEncoder form
                // encoding: id 42 with title "Team sync" gives
                // "group_call/42/Team+sync/false/false".
                val id = GroupCallViewModel.callId.value
                val t = GroupCallViewModel.callTitle.value
                if (id != null) {
                    navigator.a("group_call/" + id + "/" + URLEncoder.encode(t, "UTF-8") + "/false/false", NavOptionsActions(0))
                }
            }
            5 -> navigator.c()
            6 -> navigator.c()
            7 -> navigator.c()
            8 -> v8.x_2.b(navigator, "add_contact")
            9 -> navigator.a("register", NavOptionsActions(5))
            10 -> v8.x_2.b(navigator, "storage_global")
            11 -> navigator.c()
            12 -> navigator.a("security_setup", NavOptionsActions(8))
            13 -> navigator.a("login", NavOptionsActions(7))
            14 -> navigator.c()
            15 -> navigator.c()
            16 -> navigator.c()
            17 -> navigator.a("security_setup", NavOptionsActions(24))
            18 -> navigator.a("register", NavOptionsActions(25))
            19 -> navigator.a("home", NavOptionsActions(28))
            20 -> v8.x_2.b(navigator, "profile")
            21 -> navigator.a("call_active", NavOptionsActions(12))
            22 -> v8.x_2.b(navigator, "create_group")
            23 -> v8.x_2.b(navigator, "add_contact")
            24 -> navigator.c()
            25 -> navigator.c()
            26 -> navigator.c()
        }
        return Unit
    }
}
