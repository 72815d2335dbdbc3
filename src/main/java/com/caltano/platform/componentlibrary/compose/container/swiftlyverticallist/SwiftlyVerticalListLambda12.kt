/*
 * Renders a featured card from the given state, inset horizontally by SwiftlySpacing.e.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.organism.swiftlyfeaturedcard.SwiftlyFeaturedCard
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState

internal object SwiftlyVerticalListLambda12 {
    /**
     * Named arguments pass state first and modifier second, and the modifier carries only the
     * horizontal padding, so width and height come from the card.
     */
    val `instance`: @Composable (SwiftlyFeaturedCardViewState) -> Unit = @Composable { it: SwiftlyFeaturedCardViewState ->
        SwiftlyFeaturedCard(
            state = it,
            modifier = Modifier.padding(horizontal = SwiftlySpacing.e),
        )
    }
}
