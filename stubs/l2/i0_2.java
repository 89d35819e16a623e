// Bridge: minified name for androidx.compose.runtime.DisposableEffectResult.
package l2;

public interface i0_2 extends androidx.compose.runtime.DisposableEffectResult {
}
