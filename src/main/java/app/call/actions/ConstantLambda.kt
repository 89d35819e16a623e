/*
 * Returns a fixed result: kind 0 yields null and any other kind yields false, and the two shared
 * instances cover both cases.
 */
package app.call.actions

import kotlin.jvm.internal.Lambda

class ConstantLambda(arity: Int, val kind: Int) :
    Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> null
        else -> false
    }

    companion object {
        @JvmField
        val NULL_INSTANCE = ConstantLambda(0, 0)

        @JvmField
        val FALSE_INSTANCE = ConstantLambda(0, 1)
    }
}
