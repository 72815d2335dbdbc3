package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCorePreview

internal object ComposableSingletonsSwiftlyCircularCoreSampleScreenLambda1 {
    /**
     * Built once when the object initializes; every read of instance returns that same lambda.
     */
    val instance: @Composable (() -> Unit) = @Composable {
        SwiftlyCircularCorePreview()
    }
}
