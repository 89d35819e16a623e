// Bridge: minified name for kotlin.jvm.functions.Function4, extends the real interface.
package oj;

public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
