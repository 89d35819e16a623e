// Bridge: minified name for androidx.compose.runtime.CompositionLocal (as the code stores locals); holds the real local, which l2.r_2.j(...) consumes.
package l2;

import androidx.compose.runtime.CompositionLocal;

public class w2_2 {
    public final CompositionLocal<?> real;

    public w2_2(CompositionLocal<?> real) {
        this.real = real;
    }
}
