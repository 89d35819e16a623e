// Bridge: minified name for kotlin.jvm.functions.Function4, extends the real interface.
package oj;

public interface Function4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
