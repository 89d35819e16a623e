// Bridge: a second minified name for kotlin.jvm.functions.Function0; it extends oj.a_2, the other
// name, so an action built under this name passes where the code casts to a_2.
package oj;

public interface Function0<R> extends a_2 {
}
