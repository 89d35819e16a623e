// Bridge: minified name for kotlin.jvm.functions.Function1, extends the real interface.
package oj;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R>, zi.e_2<R> {
}
