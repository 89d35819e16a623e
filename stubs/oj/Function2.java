// Bridge: minified name for kotlin.jvm.functions.Function2; it extends oj.e_2, the other name, so a
// block built under this name passes where the code casts to e_2.
package oj;

public interface Function2 extends e_2 {
}
