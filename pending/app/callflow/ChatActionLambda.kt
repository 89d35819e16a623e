/*
 * Packs several unrelated function bodies into one Function1: the constructor captures up to five
 * values and a case number, and invoke casts those values back to the types the chosen case
 * expects and runs its body. Each case reads its captures in a fixed slot order, so a caller must
 * pass values in exactly that order or the casts throw ClassCastException. The result type differs
 * by case, and callers rely on it: the scroll case returns a Boolean, the launcher case returns a
 * disposer, and the rest return Unit.
 */
package app.callflow

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import app.call.actions.Duration
import app.call.actions.LauncherDisposer
import app.call.actions.TimeoutKeys
import app.callbacks.StateUpdateLambda
import app.chat4.ChatViewModel
import app.chat4.DownloadStatusSwitchMap
import app.contract.ResultContract
import app.geometry.ContentHolder
import app.graphics.Brush
import app.graphics.Paints
import app.launch.LauncherHolder
import app.mime.MimeTypes
import app.navigation.OffsetContinuationSource
import app.navigation.entry.BackStackEntry
import app.node.DrawNodeScope
import app.node.NodeLocals
import app.result.ResultRegistry
import app.runtime.MutableState
import app.text.input.InputConfig
import app.text.input.OffsetMapping
import app.text.input.TextFieldValue
import app.text.layout.CursorDefaults
import app.text.layout.TextLayoutState
import app.textfield.CursorBlinkState
import app.textfield.TextFieldCoordinator
import app.textfield.TextFieldInputConfig
import app.textfield.TextFieldStateHolder
import app.textstyle.TextStyleSpec
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.ui.common.FileManager
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlinx.coroutines.channels.Channel

/** Several lambda bodies in one class; [caseId] selects the body that [invoke] runs. */
class ChatActionLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Stores the arguments in a different order from the one they are passed in: booleanRef goes
     * into captured5 and the list into captured1, which is the layout case 4 casts from, and
     * caseId is fixed at 4.
     */
    constructor(
        booleanRef: Ref.BooleanRef,
        arrayList: ArrayList<*>,
        intRef: Ref.IntRef,
        bucketActionRunner: OffsetContinuationSource,
        bundle: Bundle
    ) : this(arrayList, intRef, bucketActionRunner, bundle, booleanRef, 4)

    override fun invoke(obj: Any?): Any? {
        return when (caseId) {
            0 -> {
                val scrollController = captured1 as ScrollController
                val objectRef = captured2 as Ref.ObjectRef<Any?>
                val floatRef = captured3 as Ref.FloatRef
                val scrollLogic = captured4 as ScrollLogic
                val booleanRef = captured5 as Ref.BooleanRef
                val fFloatValue = obj as Float
                // A null merge means nothing was pending on the velocity channel; the refs are
                // then left untouched and false is returned.
                val merged = ScrollController.mergeChannelValues(scrollController.velocityChannel as Channel<*>)
                if (merged != null) {
                    scrollController.recordVelocity(merged)
                    val scrollEventPlus = (objectRef.element as ScrollEvent).plus(merged)
                    objectRef.element = scrollEventPlus
                    floatRef.element = scrollLogic.offsetToFloat(scrollLogic.reverseOffsetIfNeeded(scrollEventPlus.value))
                    // The flag is set when the newly mapped offset differs from the frame value
                    // passed in; animateScrollSuspend passes its loop flag here, so a moved offset
                    // makes it run another pass instead of waiting for the next event.
                    booleanRef.element = !ComposeHelpers.isNearlyZero(floatRef.element - fFloatValue)
                }
                merged != null
            }
            1 -> {
                val chatViewModel = captured1 as ChatViewModel
                val mutableState = captured2 as MutableState<Any?>
                val mutableState2 = captured3 as MutableState<Any?>
                val mutableState3 = captured4 as MutableState<Any?>
                val mutableState4 = captured5 as MutableState<Any?>
                val ui = obj as ChatMessageUI
                // Skips the message only when it is view-once, already opened and not sent by this
                // user; the user's own view-once messages are always handled.
                if (!ui.viewOnce || !ui.viewOnceOpened || ui.isFromMe) {
                    if (MimeTypes.isImage(ui.fileMimeType) && ui.localUri != null) {
                        // Images with a local URI go to the first state, videos to the third; for
                        // view-once messages from others the message id is also written to the
                        // second state.
                        mutableState.value = Uri.parse(ui.localUri)
                        if (ui.viewOnce && !ui.isFromMe) {
                            mutableState2.value = ui.messageId
                        }
                    } else if (MimeTypes.isVideo(ui.fileMimeType) && ui.localUri != null) {
                        mutableState3.value = Uri.parse(ui.localUri)
                        if (ui.viewOnce && !ui.isFromMe) {
                            mutableState2.value = ui.messageId
                        }
                    } else if (ui.viewOnce && !ui.isFromMe && ui.isVoiceMessage && ui.localUri != null) {
                        // A view-once voice message from someone else goes to the fourth state
                        // whole, not as a URI.
                        mutableState4.value = ui
                    } else {
                        // The switch map turns the download status ordinal into a case number:
                        // case 1 opens the file with no check on URI or sender, case 2 opens it
                        // only for the user's own message that has a local URI and otherwise does
                        // nothing, and every other status opens the user's own local file or else
                        // starts a download.
                        when (DownloadStatusSwitchMap.SwitchMap[ui.downloadStatus.ordinal]) {
                            1 -> FileManager.openFile(chatViewModel.getAppContext(), ui.localUri, ui.fileMimeType)
                            2 -> if (ui.isFromMe && ui.localUri != null) {
                                FileManager.openFile(chatViewModel.getAppContext(), ui.localUri, ui.fileMimeType)
                            }
                            else -> if (ui.isFromMe && ui.localUri != null) {
                                FileManager.openFile(chatViewModel.getAppContext(), ui.localUri, ui.fileMimeType)
                            } else {
                                chatViewModel.downloadFile(ui)
                            }
                        }
                        // Marking a view-once message as opened happens only on this file path and
                        // only once a local URI exists; a message still downloading is not marked.
                        if (ui.viewOnce && !ui.isFromMe && ui.localUri != null) {
                            chatViewModel.markViewOnceOpened(ui.messageId)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val launcherHolder = captured1 as LauncherHolder
                val registry = captured2 as ResultRegistry
                val key = captured3 as String
                val contract = captured4 as ResultContract
                val resultState = captured5 as MutableState<Any?>
                // The result callback writes into resultState, and the launcher returned by the
                // registry is kept on the holder.
                launcherHolder.launcher = registry.register(key, contract, StateUpdateLambda(resultState, 14))
                // The disposer, built on the same holder, is the value this case returns.
                LauncherDisposer(launcherHolder, 4)
            }
            3 -> {
                val cursorState = captured1 as CursorBlinkState
                val offsetMapping = captured2 as OffsetMapping
                val textFieldValue = captured3 as TextFieldValue
                val layoutState = captured4 as TextLayoutState
                val brush = captured5 as Brush
                val drawScope = obj as DrawNodeScope
                // The content is drawn first so the cursor line lands on top of it.
                drawScope.drawContent()
                val canvasScope = drawScope.canvasDrawScope
                val alpha = cursorState.alpha.floatValue()
                // Draws the cursor line only while it is visible
                if (alpha != 0.0f) {
                    val selection = textFieldValue.selection
                    // The selection is a packed Long; its upper 32 bits are the offset that is
                    // mapped to a transformed position for the cursor.
                    val transformedOffset = offsetMapping.originalToTransformed((selection shr 32).toInt())
                    val layoutResult = layoutState.layoutResult()
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.value.cursorRect(transformedOffset)
                    } else {
                        // With no layout yet the cursor rect is all zeros, so the line is drawn at
                        // the left clamp with zero height.
                        ContentHolder(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The stroke width is floored to whole pixels with a minimum of 1, e.g. 2.75px
                    // becomes 2 and 0.6px becomes 1.
                    var strokeWidth = floor(drawScope.toPx(CursorDefaults.WIDTH))
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    val halfStroke = strokeWidth / 2
                    // Keep the line inside the drawing area
                    var x = cursorRect.left + halfStroke
                    // The upper 32 bits of the packed size are the width's float bits. Example:
                    // width 100, stroke 2, rect left 99.5 gives x 100.5, clamped to 99; if the
                    // width is below one stroke, the later lower clamp wins.
                    val maxX = Float.fromBits((canvasScope.size() shr 32).toInt()) - halfStroke
                    if (x > maxX) {
                        x = maxX
                    }
                    if (x < halfStroke) {
                        x = halfStroke
                    }
                    // Odd widths are centered on half pixels
                    val lineX = if (strokeWidth.toInt() % 2 == 1) {
                        floor(x) + 0.5f
                    } else {
                        Math.rint(x.toDouble()).toFloat()
                    }
                    // Each end point packs the x bits into the upper 32 bits and y into the lower
                    // 32, from the rect's top to its bottom.
                    val start = (lineX.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
                    val end = (lineX.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.drawParams.canvas
                    var paint = canvasScope.strokePaint
                    // The stroke paint is cached on the canvas scope and created only on first
                    // use.
                    if (paint == null) {
                        paint = Paints.newPaint()
                        paint.applyStyle(1)
                        canvasScope.strokePaint = paint
                    }
                    val nativePaint = paint.nativePaint as Paint
                    brush.applyTo(alpha, canvasScope.size(), paint)
                    // Each paint property is compared first so only values that differ are
                    // written.
                    if (paint.currentShader != null) {
                        paint.applyShader(null)
                    }
                    if (paint.currentBlendMode != 3) {
                        paint.applyBlendMode(3)
                    }
                    if (nativePaint.strokeWidth != strokeWidth) {
                        paint.applyStrokeWidth(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        nativePaint.strokeMiter = 4.0f
                    }
                    if (paint.strokeCapValue() != 0) {
                        paint.applyStrokeCap(0)
                    }
                    if (paint.strokeJoinValue() != 0) {
                        paint.applyStrokeJoin(0)
                    }
                    if (!nativePaint.isFilterBitmap) {
                        paint.applyFilterQuality(1)
                    }
                    canvas.drawLine(start, end, paint)
                }
                Unit
            }
            4 -> {
                val arrayList = captured1 as ArrayList<Any?>
                val intRef = captured2 as Ref.IntRef
                val bucketActionRunner = captured3 as OffsetContinuationSource
                val bundle = captured4 as Bundle
                val booleanRef = captured5 as Ref.BooleanRef
                val entry = obj as BackStackEntry
                // Records that this callback ran at least once.
                booleanRef.element = true
                val indexOf = arrayList.indexOf(entry)
                val entriesToAdd: List<Any?>
                if (indexOf != -1) {
                    val endIndex = indexOf + 1
                    // The slice runs from the saved index up to and including the entry, and the
                    // saved index moves past it so the next call starts there. Example: saved
                    // index 0 and entry at 2 take items 0 to 2 and leave 3. subList needs the
                    // saved index to be no greater than endIndex.
                    entriesToAdd = arrayList.subList(intRef.element, endIndex)
                    intRef.element = endIndex
                } else {
                    // An entry not in the list dispatches nothing extra and leaves the saved index
                    // as it was.
                    entriesToAdd = emptyList()
                }
                bucketActionRunner.dispatch(entry.destination, bundle, entry, entriesToAdd)
                Unit
            }
            else -> {
                // Runs for every caseId other than 0 to 4.
                val textFieldValue = captured1 as TextFieldValue
                val stateHolder: TextFieldStateHolder = captured2 as TextFieldCoordinator
                val inputConfig = captured3 as InputConfig
                val textStyle = captured4 as TextStyleSpec
                val function1 = captured5 as Function1<*, *>
                val config = obj as TextFieldInputConfig
                val node = stateHolder.attachedNode
                config.value = textFieldValue
                config.options = inputConfig
                config.textStyle = textStyle
                config.onValueChange = function1
                // With no attached node, the input state, handler and timeout are all left null.
                config.inputState = node?.inputState
                config.inputHandler = node?.inputHandler
                config.timeout = if (node != null) NodeLocals.currentValueOf(node, TimeoutKeys.TIMEOUT) as Duration else null
                Unit
            }
        }
    }
}
