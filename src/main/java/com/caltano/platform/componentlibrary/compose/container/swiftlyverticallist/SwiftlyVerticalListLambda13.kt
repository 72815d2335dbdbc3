/*
 * Renders a horizontal product card from the given state, passing no modifier, so this lambda adds
 * no padding or sizing.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.runtime.Composable
import com.caltano.platform.componentlibrary.compose.organism.swiftlyhproductcard.SwiftlyHProductCard
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState

internal object SwiftlyVerticalListLambda13 {
    val `instance`: @Composable (SwiftlyHProductCardViewState) -> Unit = @Composable {
        SwiftlyHProductCard(
            state = it,
        )
    }
}
