// Library copies split from src/main/java/app/navigation/NavAction.kt: kinds 27 and the else kind (27: NavController's back-callback update, enabled while more than one non-graph entry is on the back stack; else: NavController's NavInflater creation from its context and navigator provider); the real library does this work, so they are not built. No app code constructs these kinds.
package app.navigation

// The `when (actionId)` arms as they stood in NavAction.invoke():
internal fun NavAction.libraryCopyArms(): Any {
        when (actionId) {
            27 -> {
                // Enabled only while more than one non-graph entry is on the back stack.
                navigator.f.e(navigator.g && navigator.b.f.count { it.b !is v8.u_2 } > 1)
            }
            else -> {
                // Any actionId outside 0..27 lands here. This is the only case that returns a new
                // v8.y_2 instead of Unit.
                val context = navigator.a
                val navigatorProvider = navigator.b.t
                return v8.y_2()
            }
        }
        return Unit
}
