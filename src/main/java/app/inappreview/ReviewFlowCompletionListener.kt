/*
 * Receives the result of a Play review-info request and runs the finish callback first, whatever
 * the outcome, then either launches the review flow or logs the failure at debug level.
 */
package app.inappreview

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.caltano.platform.util.logger

internal class ReviewFlowCompletionListener(
    private val onFinished: () -> Unit,
    private val reviewManager: ReviewManager,
    private val context: Context,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(request: Task<ReviewInfo>) {
        onFinished()
        if (request.isSuccessful) {
            // The context must be an Activity, or this cast throws.
            reviewManager.launchReviewFlow(context as Activity, request.result)
        } else {
            logger.d { "Could not launch review flow: ${request.exception}" }
        }
    }
}
