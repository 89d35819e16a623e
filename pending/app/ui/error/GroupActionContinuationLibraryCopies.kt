// Library copies split from src/main/java/app/ui/error/GroupActionContinuation.kt: kinds 9, 11 and above (9: Compose foundation's text cursor blink (CursorAnimationState: alpha 1, then 0/1 every 500 ms until cancelled, 0 at the end); 11+: a pointer-input gesture runner (Compose foundation gesture detection)); the real library does this work, so they are not built. No app code constructs these kinds.
package app.ui.error

import app.callbacks.GestureCallbacks
import app.common.ScopedAction
import app.gesture.GestureScope
import app.input.InputScopes
import app.ui.state.BlinkState
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

// The `when (caseIndex)` arms as they stood in GroupActionContinuation.invoke(p1: CoroutineScope):
internal suspend fun GroupActionContinuation.libraryCopyArms(caseIndex: Int, firstArg: Any?, secondArg: Any?) {
		when (caseIndex) {
			9 -> {
				val blinkState = secondArg as BlinkState
				(firstArg as Job?)?.cancelAndJoin()
				try {
					blinkState.alpha.setValue(1.0f)
					if (!blinkState.blinking) {
						awaitCancellation()
					}
					// Toggle visibility every 500 ms until cancelled.
					delay(500L)
					while (true) {
						blinkState.alpha.setValue(0.0f)
						delay(500L)
						blinkState.alpha.setValue(1.0f)
						delay(500L)
					}
				} finally {
					blinkState.alpha.setValue(0.0f)
				}
			}
			else -> {
				InputScopes.runScoped(firstArg as GestureScope, ScopedAction(secondArg as GestureCallbacks, 28))
			}
		}
}
