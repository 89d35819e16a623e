// Bridge: minified name for kotlin.jvm.functions.Function1, extends the real interface.
package oj;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object>, zi.e_2<Object> {
    /** The same function under this name: where the minified code cast a Kotlin Function1 to it. */
    @SuppressWarnings("unchecked")
    static c_2 of(kotlin.jvm.functions.Function1 f) {
        return f instanceof c_2 ? (c_2) f : f::invoke;
    }
}
