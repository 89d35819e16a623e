// Bridge: androidx.compose.runtime.internal.ComposableLambda under the name t2.ComposableLambda (a @Composable () -> Unit content block).
package t2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ComposableLambda extends Function2<androidx.compose.runtime.Composer, Integer, Unit> {
}
