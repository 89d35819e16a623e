// Bridge: androidx.compose.runtime.DisposableEffectResult under the name l2.DisposableEffectResult.
package l2;

public interface DisposableEffectResult extends androidx.compose.runtime.DisposableEffectResult {
}
