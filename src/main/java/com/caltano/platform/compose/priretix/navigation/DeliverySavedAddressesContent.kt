package com.caltano.platform.compose.priretix.navigation

import androidx.compose.foundation.lazy.LazyListIntervalContent
import com.caltano.platform.compose.priretix.screen.DeliverySavedAddressesScreen
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesViewState

/**
 * Adds exactly one lazy-list item, which draws the saved-addresses screen from the view state.
 */
internal class DeliverySavedAddressesContent : (LazyListIntervalContent, DeliverySavedAddressesViewState) -> Unit {
    override fun invoke(content: LazyListIntervalContent, viewState: DeliverySavedAddressesViewState) {
        content.item {
            DeliverySavedAddressesScreen(viewState)
        }
    }
}
