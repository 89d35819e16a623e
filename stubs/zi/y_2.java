// Bridge: minified name for kotlin.Unit, hands on to the real Unit.INSTANCE.
package zi;

public final class y_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private y_2() {
    }
}
