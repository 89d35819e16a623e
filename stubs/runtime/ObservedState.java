// Bridge: androidx.compose.runtime.State under the name runtime.ObservedState (its callers use it without a type argument).
package runtime;

public interface ObservedState extends androidx.compose.runtime.State<Object> {
}
