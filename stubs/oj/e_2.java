// Bridge: minified name for kotlin.jvm.functions.Function2, extends the real interface.
package oj;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    /** The same function under this name: where the minified code cast a Kotlin Function2 to it. */
    @SuppressWarnings("unchecked")
    static e_2 of(kotlin.jvm.functions.Function2 f) {
        return f instanceof e_2 ? (e_2) f : f::invoke;
    }
}
