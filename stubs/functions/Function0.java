// Bridge: minified name for kotlin.jvm.functions.Function0, extends the real interface.
package functions;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
