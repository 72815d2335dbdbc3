package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.OldSwiftlyCircularCorePreview

/**
 * Preview lambda for CircularCore component.
 */
val circularCorePreviewLambda: @Composable () -> Unit = {
    OldSwiftlyCircularCorePreview()
}
