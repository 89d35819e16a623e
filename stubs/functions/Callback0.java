// Bridge: minified name for kotlin.jvm.functions.Function0 (click callbacks), extends the real interface.
package functions;

public interface Callback0 extends kotlin.jvm.functions.Function0<Object> {
}
