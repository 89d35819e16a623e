/*
 * Asks a TextClassifier to turn the start and end packed in offset into a suggested selection,
 * then records a classification for that selection with the owner. On Android S and later, the
 * classification is requested in the same call; if it comes back, it is stored under
 * classifierLock.
 */
package app.gesture

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.sync.withLock
import text.PackedRange
import text.RangePacking

internal class SuggestSelectionTask(
  private val offset: Long,
  private val sourceOwner: CallViewModel,
  private val text: CharSequence,
) {

  suspend operator fun invoke(classifier: TextClassifier): PackedRange {
    val request = TextSelection.Request
      .Builder(text, PackedRange.startOf(offset), PackedRange.endOf(offset))
      .setDefaultLocales(sourceOwner.defaultLocales())
      .apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          setIncludeTextClassification(true)
        }
      }
      .build()
    val selection = classifier.suggestSelection(request)
    val span = RangePacking.pack(selection.selectionStartIndex, selection.selectionEndIndex)
    // Older releases, and results without a classification, fall back to the owner's classifyText
    // on the suggested span.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || selection.textClassification == null) {
      sourceOwner.classifyText(text, span, classifier)
      return PackedRange(span)
    }
    sourceOwner.classifierLock.withLock {
      sourceOwner.classificationState.value = ClassifiedSelection(text, span, selection.textClassification!!)
    }
    return PackedRange(span)
  }
}
