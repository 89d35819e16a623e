// Bridge: minified name for kotlin.jvm.functions.Function0, extends the real interface.
package oj;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R>, zi.e_2<R> {
}
