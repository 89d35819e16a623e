/*
 * Forwards the scope and target, with two zero arguments, to a static call on x3.c1_2 chosen by
 * kind.
 */
package app.call.actions

class ForwardLambda(
    @JvmField val target: x3.d1_2,
    @JvmField val kind: Int
): (x3.c1_2) -> Unit {
    override fun invoke(scope: x3.c1_2) {
        // Kinds 1 and 2 call i and kind 3 calls j; every other kind, unknown ones included, calls
        // g.
        when (kind) {
            0 -> x3.c1_2.g(scope, target, 0, 0)
            1 -> x3.c1_2.i(scope, target, 0, 0)
            2 -> x3.c1_2.i(scope, target, 0, 0)
            3 -> x3.c1_2.j(scope, target, 0, 0)
            4 -> x3.c1_2.g(scope, target, 0, 0)
            5 -> x3.c1_2.g(scope, target, 0, 0)
            else -> x3.c1_2.g(scope, target, 0, 0)
        }
    }
}
