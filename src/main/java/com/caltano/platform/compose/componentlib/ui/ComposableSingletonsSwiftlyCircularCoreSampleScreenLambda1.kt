/*
 * Exposes one shared composable, instance, which renders SwiftlyCircularCorePreview by calling it
 * through its Kt class with 0 and the current composer passed in directly.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.SwiftlyCircularCorePreviewKt

internal object ComposableSingletonsSwiftlyCircularCoreSampleScreenLambda1 {
    val instance: @Composable (() -> Unit) = @Composable {
        SwiftlyCircularCorePreviewKt.SwiftlyCircularCorePreview(0, currentComposer)
    }
}
