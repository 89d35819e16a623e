// Bridge: minified name for the type of Composer.Empty (l2.m.a); the wrapper's L() returns l2.m.a where the real rememberedValue() returns Composer.Empty.
package l2;

public final class f_2 {
    f_2() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
