// Bridge: minified name for kotlin.jvm.functions.Function0, extends the real interface (raw, so Java callers can pass it where a Function0<Unit> is expected).
package oj;

public interface a_2 extends kotlin.jvm.functions.Function0, zi.e_2 {
    /** The same function under this name: where the minified code cast a Kotlin Function0 to it. */
    static a_2 of(kotlin.jvm.functions.Function0 f) {
        return f instanceof a_2 ? (a_2) f : f::invoke;
    }
}
