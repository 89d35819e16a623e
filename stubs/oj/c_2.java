// Bridge: minified name for kotlin.jvm.functions.Function1, extends the real interface.
package oj;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object>, zi.e_2<Object> {
}
