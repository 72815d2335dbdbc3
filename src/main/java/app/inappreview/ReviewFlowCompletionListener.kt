package app.inappreview

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.zzd
import com.caltano.platform.util.logger

internal class ReviewFlowCompletionListener(
    private val onFinished: () -> Unit,
    private val reviewManager: zzd,
    private val context: Context,
) : OnCompleteListener<Any> {
    override fun onComplete(request: Task<Any>) {
        // onFinished runs before the outcome is checked, so the caller is told the request ended
        // whether it succeeded or failed.
        onFinished()
        if (request.isSuccessful) {
            // Requires the context to be an Activity; the cast throws otherwise.
            reviewManager.launchReviewFlow(context as Activity, request.result as ReviewInfo)
        } else {
            logger.d { "Could not launch review flow: ${request.exception}" }
        }
    }
}
