// Bridge: minified name for kotlin.jvm.functions.Function0, extends the real interface.
package oj;

public interface a_2 extends kotlin.jvm.functions.Function0<Object>, zi.e_2<Object> {
}
