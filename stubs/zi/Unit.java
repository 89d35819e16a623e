// Bridge: minified name for kotlin.Unit, hands on to the real Unit.INSTANCE.
package zi;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
