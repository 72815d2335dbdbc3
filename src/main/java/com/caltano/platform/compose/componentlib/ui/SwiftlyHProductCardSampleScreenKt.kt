package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCardPreviewKt

@Suppress("UnusedPrivateMember")
@Composable
internal fun SwiftlyHProductCardSampleScreen() {
    // Renders the preview composable, so this screen and the preview always match.
    SwiftlyHProductCardPreviewKt.SwiftlyHProductCardPreview(0, currentComposer)
}

/** The product card sample screen's content, for the Java sample screen's frame. */
internal val hProductCardSampleLambda: @Composable () -> Unit = { SwiftlyHProductCardSampleScreen() }
