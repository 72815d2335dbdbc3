/*
 * Starts a Google Play in-app review request whenever visible turns true, and passes the finished
 * request task, the callback and the review manager to ReviewFlowCompletionListener.
 */
@file:JvmName("SwiftlyAppRatingKt")

package com.caltano.platform.componentlibrary.compose.container.swiftlyapprating

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.google.android.play.core.review.ReviewManagerFactory
import app.inappreview.ReviewFlowCompletionListener

@Composable
public fun SwiftlyAppRating(
    visible: Boolean,
    onAppRatingRequested: () -> Unit,
) {
    val updatedVisible = rememberUpdatedState(visible)
    val context = LocalContext.current
    // Keyed on visibility, so the effect restarts on each change; only a true value sends a
    // request.
    LaunchedEffect(updatedVisible.value) {
        if (updatedVisible.value) {
            // Play review manager bound to the application context when available
            val reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)
            val request = reviewManager.requestReviewFlow()
            // The listener runs once the request completes, whether it succeeded or failed.
            request.addOnCompleteListener(ReviewFlowCompletionListener(onAppRatingRequested, reviewManager, context))
        }
    }
}
