// Bridge helper for k6.a_2: reads the real LocalViewModelStoreOwner.current with an explicit composer.
package k6;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

final class CurrentOwner {
    private CurrentOwner() {
    }

    static ViewModelStoreOwner get(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
