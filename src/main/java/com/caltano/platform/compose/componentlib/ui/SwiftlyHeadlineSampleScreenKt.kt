package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadlinePreviewKt

@Suppress("UnusedPrivateMember")
@Composable
internal fun SwiftlyHeadlineSampleScreen() {
    // Reuses the preview composable, so this screen and the preview never diverge.
    SwiftlyHeadlinePreviewKt.SwiftlyHeadlinePreview(0, currentComposer)
}

/** The headline sample screen's content, for the Java sample screen's frame. */
internal val headlineSampleLambda: @Composable () -> Unit = { SwiftlyHeadlineSampleScreen() }
