// Bridge: minified name for kotlin.jvm.functions.Function3, extends the real interface.
package functions;

public interface Callback3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
