// Bridge: minified name for androidx.lifecycle.Observer; implementers give onChanged as v(value).
package androidx.lifecycle;

public interface g0_2<T> extends Observer<T> {
    void v(T value);

    @Override
    default void onChanged(T value) {
        v(value);
    }
}
