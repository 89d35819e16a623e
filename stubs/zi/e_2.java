// Bridge: another minified name for kotlin.Function (field type holding Function0/Function1), same as zi.Function.
package zi;

public interface e_2<R> extends Function<R> {
}
