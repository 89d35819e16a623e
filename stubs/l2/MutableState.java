// Bridge: androidx.compose.runtime.MutableState under the name l2.MutableState.
package l2;

public interface MutableState<T> extends androidx.compose.runtime.MutableState<T> {
}
