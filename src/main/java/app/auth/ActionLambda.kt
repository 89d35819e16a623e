/*
 * Runs one of several single-argument behaviours picked by kind, with first and second captured at
 * construction and arg supplied per call. Kind 0 sets view-model flags and then starts password
 * setup, kind 6 adds items to a LazyListScope, kinds 13 and 15 set graphics-layer properties from
 * state values, and kinds 14, 16 and 17 update state or call a callback. Any other kind throws
 * IllegalArgumentException, and an argument of the wrong type fails at its cast.
 */
package app.auth

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import app.auth2.AuthViewModel
import app.keys.passwordSetupJob
import app.security2.SecurityMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Single-argument callbacks; [kind] selects which one runs and what [first] and [second] hold. */
class ActionLambda(val kind: Int, val first: Any?, val second: Any?) : oj.Function1<Any?, Any?> {

    /**
     * Swaps the order: composition becomes first and productNamesState becomes second, which
     * matches the casts in kind 6.
     */
    constructor(productNamesState: l2.a1_2<*>, composition: Collection<*>) : this(6, composition, productNamesState)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val vm = first as AuthViewModel
                val showPasswordDialog = second as l2.a1_2<Boolean>
                val password = arg as String
                // Every flag is set before the launch, so the dialog is closed and loading is true
                // before passwordSetupJob starts, and the password reaches the job only as a char
                // array.
                showPasswordDialog.value = false

                vm.yubiKeyMode.value = true
                vm.securityModeFlow.value = SecurityMode.PASSWORD
                vm.loadingStateFlow.value = true

                val helper = vm.yubiKeyHelper
                val chars = password.toCharArray()
                (helper.scope as CoroutineScope).launch(block = passwordSetupJob(helper, chars))
                Unit
            }
            6 -> {
                val composition = first as Collection<*>
                val productNamesState = second as l2.a1_2<*>
                val lazyListScope = arg as LazyListScope
                val productNames = productNamesState.value as List<*>
                // size is read at call time from the list held in productNamesState, so an empty
                // list adds no items; the key argument passed to items is null.
                val size = productNames.size
                // No content type per item, as items(list) gives by default.
                val contentType = { _: Int -> null }
                // The selectable row for each entry, with the selected keys.
                val itemContent = app.chat.NavDestinationContent(0, productNames, composition)
                lazyListScope.items(size, null, contentType, t2.e_2(true, 802480018, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            13 -> {
                val pageState = first as l2.v2_2<*>
                val cropState = second as l2.v2_2<*>
                val graphicsLayerBlock = arg as GraphicsLayerScope
                graphicsLayerBlock.alpha = (pageState.value as Number).toFloat()
                val crop = (cropState.value as Dp).value
                // density turns the Dp value into pixels, so a crop of 8 dp at density 2.5 gives a
                // translationY of 20.
                graphicsLayerBlock.translationY = graphicsLayerBlock.density * crop
                Unit
            }
            14 -> {
                val onFocusChange = first as () -> Unit
                val textFocusState = second as l2.a1_2<TextFieldValue>
                val focusState = arg as TextFieldValue
                // The new value is stored before onFocusChange runs, so the callback sees it.
                textFocusState.value = focusState
                onFocusChange()
                Unit
            }
            15 -> {
                val scaleState = first as l2.v2_2<*>
                val offsetState = second as l2.a1_2<*>
                val layerBlock = arg as GraphicsLayerScope
                // Both axes take the same value, so the layer scales evenly.
                layerBlock.scaleX = (scaleState.value as Number).toFloat()
                layerBlock.scaleY = (scaleState.value as Number).toFloat()
                // The offset's high 32 bits go to translationX and its low 32 bits go to
                // translationY, each read back as float bits.
                layerBlock.translationX = Float.fromBits(((offsetState.value as f3.b_2).a shr 32).toInt())
                layerBlock.translationY = Float.fromBits(((offsetState.value as f3.b_2).a and 0xffffffffL).toInt())
                Unit
            }
            16 -> {
                val zoomState = first as l2.f1_2
                val panOffset = second as l2.a1_2<f3.b_2>
                arg as f3.b_2?
                if (zoomState.g() > 1.5f) {
                    zoomState.h(1f)
                    panOffset.value = f3.b_2(0L)
                } else {
                    zoomState.h(2.5f)
                }
                Unit
            }
            17 -> {
                val qrAnalyzer = first as (Float) -> Unit
                val decodeUirCodeAnalyzer = second as l2.g1_2
                val imageProxy = arg as PointerInputChange
                // Dividing only by a positive value avoids division by zero. The quotient is
                // coerced into the bounds 0 and 1.
                if (decodeUirCodeAnalyzer.g() > 0) {
                    qrAnalyzer(
                        (imageProxy.position.x / decodeUirCodeAnalyzer.g()).coerceIn(0f, 1f)
                    )
                }
                // consume() runs even when g() is not positive and nothing is reported. For
                // example, x of 150 with g() of 300 gives 0.5, and x of -20 is clamped to 0.
                imageProxy.consume()
                Unit
            }
            else -> throw IllegalArgumentException("ActionLambda kind $kind is not built here")
        }
    }
}
