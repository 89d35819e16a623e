// Bridge: minified name for kotlin.jvm.functions.Function3, extends the real interface.
package oj;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
