/*
 * A single Function1 whose branch is picked by kind. Callers cast an instance to a
 * NavOptionsBuilder or PopUpToBuilder receiver lambda, which works because such a lambda is a
 * Function1 on the JVM with the receiver passed as p1. Outer builders nest another
 * NavigationLambda as their popUpTo block, so a single NavigationLambda(2) given to navigate
 * configures both levels. The remaining kinds format a byte, build a key from a StorageItem, or
 * only cast their argument. Any kind that is not matched returns Unit without touching p1.
 */
package app.navigation

import app.messages.LambdaDispatch
import app.messages.StorageItem
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import java.util.Arrays

/** Navigation option builders and small callback lambdas, selected by kind. */
class NavigationLambda(
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Kinds 0, 1, 5, 6, 10, 11, 15 and 16 all set inclusive = true on a PopUpToBuilder. Kinds 2,
        // 3, 4, 7, 8 and 9 call popUpTo(0, …) on a NavOptionsBuilder with one of those kinds.
        when (kind) {
            // A p1 of the wrong type throws ClassCastException, so a PopUpToBuilder kind must
            // never be passed where a NavOptionsBuilder block is expected, and the reverse holds
            // too.
            0 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            1 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            2 -> {
                val navOptions = p1 as NavOptionsBuilder
                // ClearAccountAction kind 0 uses NavigationLambda(2) when going to register, and
                // the nested kind 5 makes that pop inclusive.
                navOptions.popUpTo(0, NavigationLambda(5) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            3 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.popUpTo(0, NavigationLambda(0) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            4 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.popUpTo(0, NavigationLambda(1) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            5 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            6 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            7 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.popUpTo(0, NavigationLambda(10) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            8 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.popUpTo(0, NavigationLambda(11) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            9 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.popUpTo(0, NavigationLambda(6) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            10 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            11 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            12 -> {
                val navOptions = p1 as NavOptionsBuilder
                // launchSingleTop keeps Navigation from stacking a second copy of a destination
                // that is already on top.
                navOptions.launchSingleTop = true
                return Unit
            }
            13 -> {
                val navOptions = p1 as NavOptionsBuilder
                navOptions.launchSingleTop = true
                return Unit
            }
            14 -> {
                val navOptions = p1 as NavOptionsBuilder
                // Kind 14 pops to the route "home" rather than to an id, and leaves the inclusive
                // choice to LambdaDispatch(29).
                navOptions.popUpTo("home", LambdaDispatch(29) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            15 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            16 -> {
                val popUpTo = p1 as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            17 -> {
                // Formats a byte as two lowercase hex digits. %x on a Byte uses its unsigned bits,
                // so 10 gives "0a" and (-1).toByte() gives "ff".
                val byteValue = p1 as Byte
                return String.format("%02x", *Arrays.copyOf(
                    arrayOf<Any?>(byteValue),
                    1,
                ))
            }
            18 -> {
                // Kinds 18 to 24 check the argument type and do nothing else, so they act as no-op
                // callbacks, though a wrong type still throws.
                p1 as Int
                return Unit
            }
            19 -> {
                p1 as String
                return Unit
            }
            20 -> {
                p1 as String
                return Unit
            }
            21 -> {
                p1 as String
                return Unit
            }
            22 -> {
                p1 as String
                return Unit
            }
            23 -> {
                p1 as String
                return Unit
            }
            24 -> {
                p1 as String
                return Unit
            }
            27 -> {
                // Builds a key from messageId and url joined by an underscore, with a null url
                // treated as empty. For example, messageId 42 with url "a.jpg" gives "42_a.jpg",
                // and a null url gives "42_".
                val item = p1 as StorageItem
                val messageId = item.messageId
                val url = item.url ?: ""
                return "${messageId}_$url"
            }
        }
        // Kinds 25, 26, 28 and above were library copies (pending/app/navigation/NavigationLambdaLibraryCopies.kt).
        return Unit
    }
}
