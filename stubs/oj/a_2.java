// Bridge: minified name for kotlin.jvm.functions.Function0, extends the real interface (raw, so Java callers can pass it where a Function0<Unit> is expected).
package oj;

public interface a_2 extends kotlin.jvm.functions.Function0, zi.e_2 {
}
