// Library copies split from src/main/java/app/auth/SetupScreenContent.kt: kinds 5, 6 and the else kind (navigation-compose
// internals: DialogHost running a dialog destination's content, the back stack entry's SaveableStateProvider around its
// content (LocalOwnersProvider), and NavHost's AnimatedContent running a composable destination's content); the real
// library does this work, so they are not built. No app code constructs these kinds (only the copy of DialogHost in
// pending/app/attachments/ScreenContent.java builds kind 5).
package app.auth

import app.chat.screens.ChatComposables

// The `when (kind)` arms as they stood in SetupScreenContent.invoke(p1, p2), with emptyMarker = l2.m.a and unit = zi.y_2.a:
internal fun SetupScreenContent.libraryCopyArms(p1: Any?, p2: Any?): Any? {
        val emptyMarker = l2.m.a
        val unit = zi.y_2.a
        when (kind) {
            5 -> {
                val composer = p1 as l2.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    (arg1 as w8.m).s.invoke(arg2 as androidx.navigation.NavBackStackEntry, composer, 0)
                }
                return unit
            }

            6 -> {
                val composer = p1 as l2.r_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    ChatComposables.Content(arg1 as w2.c_2, arg2 as t2.e_2, composer, 0)
                }
                return unit
            }

            else -> {
                // Renders the content of a navigation destination
                val composer = p1 as l2.r_2
                val changed = (p2 as Number).toInt()
                val entry = arg1 as androidx.navigation.NavBackStackEntry
                if ((changed and 3) == 2 && composer.A()) {
                    composer.R()
                } else {
                    // The destination must be a w8.h_2, or the cast throws. Every kind outside 0
                    // to 6, negatives included, ends up here.
                    val destination = entry.destination
                    (destination as w8.h_2).f.invoke(arg2 as y0.i, entry, composer, 0)
                }
                return unit
            }
        }
        return unit
}
