// Bridge: invented name for androidx.compose.ui.graphics.vector.ImageVector.Builder; the same as m3.e_2 (addPath = m3.e_2.a, build = b()).
package vector

import androidx.compose.ui.graphics.vector.ImageVector

class VectorIconBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) : m3.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask) {
    fun build(): ImageVector = b()

    companion object {
        @JvmStatic
        fun addPath(builder: m3.e_2, pathData: List<*>, fill: Any?) = m3.e_2.a(builder, pathData, fill)
    }
}
