package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.ui.componentCore.SwiftlyFixedSizeImageCarouselViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState

/** The flyer's image: one page, or a carousel of pages for a paginated flyer. */
sealed class FlyerImageContentViewState {
    data class SingleImageViewState(val image: SwiftlyImageViewState) : FlyerImageContentViewState()

    data class PagingViewState(val imageCarousel: SwiftlyFixedSizeImageCarouselViewState) : FlyerImageContentViewState()
}
