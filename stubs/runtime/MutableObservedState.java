// Bridge: androidx.compose.runtime.MutableState under the name runtime.MutableObservedState.
package runtime;

public interface MutableObservedState<T> extends androidx.compose.runtime.MutableState<T> {
}
