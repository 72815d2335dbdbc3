/*
 * Runs the product card preview composable within the current composition, calling it through its
 * file class with the active composer passed explicitly.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.caltano.platform.componentlibrary.compose.organism.swiftlyvproductcard.SwiftlyVProductCardPreviewKt

internal object VProductCardPreviewLambda {
    @Composable
    operator fun invoke() {
        SwiftlyVProductCardPreviewKt.SwiftlyVProductCardPreview(0, currentComposer)
    }
}
