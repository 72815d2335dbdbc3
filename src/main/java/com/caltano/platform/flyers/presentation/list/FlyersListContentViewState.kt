package com.caltano.platform.flyers.presentation.list

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource

/**
 * Sealed, so each when over the content must handle both Content and SetYourStore.
 */
internal sealed class FlyersListContentViewState {
    data class Content(
        val flyers: ArrayList<FlyerListItemViewState>,
    ) : FlyersListContentViewState()

    data class SetYourStore(
        val titleText: String,
        val descriptionText: String,
        val imageSource: SwiftlyImageSource.Semantic,
        val continueButton: SwiftlyButtonViewState,
    ) : FlyersListContentViewState()
}
