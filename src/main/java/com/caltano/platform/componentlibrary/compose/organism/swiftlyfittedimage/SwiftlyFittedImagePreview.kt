package com.caltano.platform.componentlibrary.compose.organism.swiftlyfittedimage

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreview

/** Every fitted image fake, through the shared fake view state preview. */
@Composable
fun SwiftlyFittedImagePreview() {
    FakeViewStatePreview(SwiftlyFakeFittedImageViewState())
}
