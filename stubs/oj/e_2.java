// Bridge: minified name for kotlin.jvm.functions.Function2, extends the real interface.
package oj;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
