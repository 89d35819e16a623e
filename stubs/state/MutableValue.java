// Bridge: androidx.compose.runtime.MutableState under the name state.MutableValue.
package state;

public interface MutableValue<T> extends androidx.compose.runtime.MutableState<T> {
}
