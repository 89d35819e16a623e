// Variants 0 and 1 split from src/main/java/app/call/ActionTask.kt: no code builds them, and the
// helpers they call exist nowhere (ActionTaskHelpers.enterPictureInPicture with a pushed-PiP flag
// and a PiP-active state, unlike the call screen's enterPictureInPicture; ComposeHelpers.sendChatMessage
// taking a scope, two flags and the text), so they are not built.
// The `when` arms below are moved verbatim from ActionTask.invoke(), where first to fourth are the
// task's fields. Imports only these variants used:
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

            0 -> ActionTaskHelpers.enterPictureInPicture(
                context = first as Context,
                onExitPip = second as () -> Unit,
                hasPushedPip = third as MutableState<Boolean>,
                pictureInPictureActive = fourth as l2.v2_2<*>
            )
            1 -> ComposeHelpers.sendChatMessage(
                first as CoroutineScope,
                third as MutableState<Boolean>,
                second as MutableState<Boolean>,
                fourth as String
            )
