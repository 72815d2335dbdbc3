package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.OldSwiftlyCircularCorePreviewKt

/**
 * Preview lambda for CircularCore component.
 */
val circularCorePreviewLambda: @Composable () -> Unit = {
    OldSwiftlyCircularCorePreviewKt.OldSwiftlyCircularCorePreview(0, currentComposer)
}
