/*
 * Lays out a loyalty card as one vertical stack of top, middle and bottom sections, all fed from a
 * single view state, with medium spacing above the top section and between the middle and bottom
 * sections, and small spacing at the end.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardViewState

@Suppress("MagicNumber")
internal class SwiftlyLoyaltyCardContent(
    private val viewState: SwiftlyLoyaltyCardViewState,
) {
    /**
     * Declared as an operator so a caller renders the card by calling the instance like a
     * composable function.
     */
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
            Spacer(modifier = Modifier.height(SwiftlySpacing.Medium))
            // The click callbacks pass straight through from the view state; this class adds no
            // handling of its own.
            TopSection(
                section = viewState.topSection,
                onClippedCouponsClicked = viewState.onClippedCouponsClicked,
                onAddedRewardsClicked = viewState.onAddedRewardsClicked
            )
            MiddleSection(section = viewState.middleSection)
            Spacer(modifier = Modifier.height(SwiftlySpacing.Medium))
            BottomSection(
                section = viewState.bottomSection,
                onBarcodeExpandClicked = viewState.onBarcodeExpandClicked,
            )
            Spacer(modifier = Modifier.height(SwiftlySpacing.Small))
        }
    }
}
