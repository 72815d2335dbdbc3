package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.countbadge.SwiftlyCountBadge
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState

/**
 * Screen displaying the SwiftlyCountBadge sample component.
 */
@Composable
fun SwiftlyCountBadgeSampleScreen() {
    // Padding comes after fillMaxSize, so the list fills the screen and its items are inset by
    // SwiftlySpacing.standard.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(SwiftlySpacing.standard)) {
        item {
            // The NoCount state is shown first, as the baseline with no numbers.
            val vs = SwiftlyCountBadgeViewState.NoCount()
            SwiftlyCountBadge(viewState = vs)
            // A Spacer with only bottom padding adds a SwiftlySpacing.standard gap under each
            // badge.
            Spacer(Modifier.padding(bottom = SwiftlySpacing.standard))
        }
        item {
            // Here the item count is below the cart total, so both numbers differ.
            val vs = SwiftlyCountBadgeViewState.Count(
                countTotalCartItems = 100,
                itemsCartTotal = 200
            )
            SwiftlyCountBadge(viewState = vs)
            Spacer(Modifier.padding(bottom = SwiftlySpacing.standard))
        }
        item {
            val vs = SwiftlyCountBadgeViewState.Count(
                countTotalCartItems = 30,
                itemsCartTotal = 200
            )
            SwiftlyCountBadge(viewState = vs)
            Spacer(Modifier.padding(bottom = SwiftlySpacing.standard))
        }
        // Six- and seven-digit values show how the badge handles wide numbers.
        item {
            val vs = SwiftlyCountBadgeViewState.Count(
                countTotalCartItems = 123456,
                itemsCartTotal = 1234567
            )
            SwiftlyCountBadge(viewState = vs)
            Spacer(Modifier.padding(bottom = SwiftlySpacing.standard))
        }
    }
}
