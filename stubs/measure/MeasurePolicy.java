// Bridge: invented name for androidx.compose.ui.layout.MeasurePolicy (an interface extending it); x3.p0_2 extends it.
package measure;

public interface MeasurePolicy extends androidx.compose.ui.layout.MeasurePolicy {
}
