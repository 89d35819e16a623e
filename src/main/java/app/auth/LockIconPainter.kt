package app.auth

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.theme.ThemeColors
import l2.v2_2

/**
 * Modes 0 to 2 scale a graphics layer by the animated value. Any other mode draws the
 * scan frame and the moving scan line on a canvas.
 */
class LockIconPainter(
    mode: Int,
    valueState: z0.d0_2
) : oj.c_2 {
    @JvmField
    val mode: Int = mode

    @JvmField
    val valueState: v2_2<*> = valueState

    /**
     * Modes 0 to 2 expect p1 to be a GraphicsLayerScope, and any other mode expects a DrawScope. A mismatched
     * argument throws ClassCastException. valueState.value is read on every call, so one instance
     * follows the animation.
     */
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as GraphicsLayerScope
                val scale = (valueState.value as Number).toFloat()
                scope.scaleX = scale
                scope.scaleY = scale
                scope.alpha = 0.3f
            }
            1 -> {
                val scope = p1 as GraphicsLayerScope
                val scale = (valueState.value as Number).toFloat()
                scope.scaleX = scale
                scope.scaleY = scale
                scope.alpha = 0.3f
            }
            2 -> {
                // Unlike modes 0 and 1, mode 2 never sets alpha to 0.3f.
                val scope = p1 as GraphicsLayerScope
                val scale = (valueState.value as Number).toFloat()
                scope.scaleX = scale
                scope.scaleY = scale
            }
            else -> {
                val canvas = p1 as DrawScope
                val cSize = offset(canvas.size.width, canvas.size.height)
                // The size long holds the width in the high 32 bits and the height in the low 32
                // bits, the same layout offset() writes.
                val canvasWidth = java.lang.Float.intBitsToFloat((cSize shr 32).toInt())
                val canvasHeight = java.lang.Float.intBitsToFloat((cSize and 0xFFFFFFFFL).toInt())
                val iconSize = canvasWidth * 0.65f
                val left = (canvasWidth - iconSize) / 2
                // Dividing by 2.2 rather than 2 sits the square above center. Width 400 and height
                // 500 give iconSize 260, left 70, top about 109 and bottom about 369.
                val top = (canvasHeight - iconSize) / 2.2f
                val right = left + iconSize
                val bottom = top + iconSize
                val bodyPath = Path()
                val cornerRadius = CornerRadius(20f, 20f)
                val bodyRoundRect = RoundRect(
                    left,
                    top,
                    right,
                    bottom,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius,
                    cornerRadius
                )
                g3.i.b(bodyPath, bodyRoundRect)
                val saveId = canvas.drawContext
                val savedState = saveId.size
                saveId.canvas.save()
                // finally hands back the state taken before the clip even if the fill throws. The
                // brackets below are drawn after it.
                try {
                    // Clip to the rounded body and dim it
                    saveId.transform.clipPath(bodyPath, ClipOp.Intersect)
                    canvas.drawRect(Color(g3.s_2.b(0.65f, g3.s_2.b).toULong()))
                } finally {
                    saveId.canvas.restore(); saveId.size = savedState
                }
                val iconColor = ThemeColors.accent
                val cornerEnd = top + 40f
                val inset = 10f
                // Corner brackets of the frame
                drawLine(canvas, iconColor, offset(left, cornerEnd), offset(left, top), 5f, 1, 480)
                val leftInner = left + 40f
                drawLine(canvas, iconColor, offset(left, top), offset(leftInner, top), 5f, 1, 480)
                val rightInner = right - 40f
                drawLine(canvas, iconColor, offset(rightInner, top), offset(right, top), 5f, 1, 480)
                drawLine(canvas, iconColor, offset(right, top), offset(right, cornerEnd), 5f, 1, 480)
                val bottomInner = bottom - 40f
                drawLine(canvas, iconColor, offset(left, bottomInner), offset(left, bottom), 5f, 1, 480)
                drawLine(canvas, iconColor, offset(left, bottom), offset(leftInner, bottom), 5f, 1, 480)
                drawLine(canvas, iconColor, offset(rightInner, bottom), offset(right, bottom), 5f, 1, 480)
                drawLine(canvas, iconColor, offset(right, bottomInner), offset(right, bottom), 5f, 1, 480)
                // Scan line moving with the animated value
                val scanLineY = (valueState.value as Number).toFloat() * iconSize + top
                drawLine(
                    canvas,
                    g3.s_2.b(0.6f, iconColor),
                    offset(left + inset, scanLineY),
                    offset(right - inset, scanLineY),
                    2f,
                    1,
                    480
                )
            }
        }
        return zi.y_2.a
    }
}

/** drawLine with packed color and offsets, cap 1 (round), other parameters at their defaults. */
private fun drawLine(canvas: DrawScope, color: Long, start: Long, end: Long, width: Float, cap: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
    canvas.drawLine(Color(color.toULong()), unpack(start), unpack(end), width, when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt })

private fun unpack(packed: Long): Offset =
    Offset(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))

/** Packs two floats into one long, x in the high bits and y in the low bits. */
private fun offset(x: Float, y: Float): Long =
    (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
