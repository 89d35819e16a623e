// Bridge: minified name for androidx.compose.foundation.layout.BoxScopeInstance (BoxScope), hands on to the real scope.
package h1;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * A separate instance rather than BoxScopeInstance itself, so identity comparisons with it fail.
 */
public final class t_2 implements BoxScope {
    /** The scope instance (BoxScopeInstance.INSTANCE). */
    public static final t_2 a = new t_2();

    private t_2() {
    }

    /** align(alignment). */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }
}
