// Library copies split from src/main/java/app/callflow/ExpiredMessageCleaner.kt: the controller form (Compose foundation's scrolling logic settling a fling through the nested scroll dispatcher); the real library does this work, so they are not built. No app code constructs this form.
package app.callflow

// These members stood in class ExpiredMessageCleaner(viewModel, controller, deadlineMillis, startMillis):
// the primary constructor's controller parameter, the controller constructor, and settleFling.
private class ExpiredMessageCleanerLibraryCopies(
    private val controller: ScrollController?,
) {
    constructor(controller: ScrollController) : this(null, controller, 0L, 0L)

    /**
     * Offers the velocity to the nested scroll parents before and after the fling and returns
     * the part of it that was used.
     */
    suspend fun settleFling(velocity: w4.w_2): w4.w_2 {
        // This needs a controller, and one built for message cleanup throws here.
        val logic = controller!!
        val total = velocity.a
        val preConsumed = logic.nestedScrollDispatcher.b(total)
        val available = w4.w_2.d(total, preConsumed.a)
        val velocityLeft = logic.fling(available).a
        val postConsumed = logic.nestedScrollDispatcher.a(w4.w_2.d(available, velocityLeft), velocityLeft)
        return w4.w_2(w4.w_2.d(total, w4.w_2.d(velocityLeft, postConsumed.a)))
    }
}
