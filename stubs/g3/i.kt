// Bridge: minified name for the Path helpers: b(path, roundRect) = path.addRoundRect(roundRect).
package g3

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path

class i private constructor() {
    companion object {
        @JvmStatic
        fun b(path: Path, roundRect: RoundRect) = path.addRoundRect(roundRect)
    }
}
