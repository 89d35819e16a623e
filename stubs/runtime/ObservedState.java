// Bridge: androidx.compose.runtime.State under the name runtime.ObservedState.
package runtime;

public interface ObservedState<T> extends androidx.compose.runtime.State<T> {
}
