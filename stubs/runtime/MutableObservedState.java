// Bridge: androidx.compose.runtime.MutableState under the name runtime.MutableObservedState (its callers use it without a type argument).
package runtime;

public interface MutableObservedState extends androidx.compose.runtime.MutableState<Object>, ObservedState {
}
