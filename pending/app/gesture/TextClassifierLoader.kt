/*
 * Runs the supplied block against a TextClassifier, reusing the owner's cached one or creating one
 * within 300 ms while classifierLock is held.
 */
package app.gesture

import android.view.textclassifier.TextClassifier
import classifier.CreateClassifierTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

class TextClassifierLoader(
  private val owner: CallViewModel,
  private val block: suspend (TextClassifier) -> Any?,
) {
  suspend fun load(): Any? {
    val token: Mutex = owner.classifierLock
    token.lock(null)
    val classifier: TextClassifier? = try {
      val existing = owner.textClassifier
      // Reuse the cached classifier unless it has been destroyed
      if (existing != null && !existing.isDestroyed) existing else withTimeoutOrNull(
        300L,
        CreateClassifierTask(owner, null, 1) as suspend CoroutineScope.() -> TextClassifier?,
      )
    } finally {
      // The lock is released before the block runs; Mutex is not reentrant, so a block that takes
      // classifierLock itself, as SuggestSelectionTask does, would otherwise never resume.
      token.unlock(null)
    }
    // Null when creation timed out or gave null, or when the block needs more than 200 ms.
    return withTimeoutOrNull(200L) { classifier?.let { block(it) } }
  }
}
