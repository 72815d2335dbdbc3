/*
 * Describes the forms the flyers list body can take: a list of flyer menu items, an empty state,
 * or a prompt to choose a store.
 */
package com.caltano.platform.flyers.presentation.list

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyFlyerMenuItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Sealed, so each when over the content must handle Content, EmptyState and SetYourStore.
 */
sealed class FlyersListContentViewState {
    /**
     * Nothing here requires flyers to be non-empty; EmptyState is a separate case.
     */
    data class Content(
        val flyers: List<SwiftlyFlyerMenuItemViewState>,
    ) : FlyersListContentViewState()

    data class EmptyState(
        val emptyState: SwiftlyEmptyStateViewState,
    ) : FlyersListContentViewState()

    /**
     * The image is limited to the Semantic kind of SwiftlyImageSource, and continueButton carries
     * the button's own view state.
     */
    data class SetYourStore(
        val titleText: String,
        val descriptionText: String,
        val imageSource: SwiftlyImageSource.Semantic,
        val continueButton: SwiftlyButtonViewState,
    ) : FlyersListContentViewState()
}
