// Bridge: minified name for androidx.compose.ui.graphics.AndroidPath_androidKt: a() = Path().
package g3

import androidx.compose.ui.graphics.Path

class k private constructor() {
    companion object {
        @JvmStatic
        fun a(): Path = Path()
    }
}
