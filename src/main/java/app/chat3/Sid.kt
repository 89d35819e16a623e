/*
 * Gives a String its own type, usually passed unboxed at runtime.
 */
package app.chat3

@JvmInline
value class Sid(val sid: String) {
    companion object
}
