package com.caltano.platform.feature.bralevo.presentation.gallery

import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState
import kotlinx.serialization.Serializable

/**
 * Immutable UI model for gallery content across states.
 */
@Serializable
sealed class ReceiptSubmissionGalleryContent {

    /**
     * Full screen content mode state.
     *
     * @param backButtonViewState: View state data of the back button component.
     * @param selectedImageViewState View state data of the current selectedImage for full screen display.
     */
    @Serializable
    data class FullScreen(
        val backButtonViewState: SwiftlyIconButtonViewState,
        val selectedImageViewState: SwiftlyFullWidthImageViewState,
    ) : ReceiptSubmissionGalleryContent()

    /**
     * Carousel content mode state.
     *
     * @param backButtonViewState: View state data of the back button component.
     * @param pageIndicatorViewState: View state data of pager indicator for carousel.
     * @param selectedImageIndex: index of selected image inside carousel.
     * @param imageViewStates For carousel display
     */
    @Serializable
    data class Carousel(
        val backButtonViewState: SwiftlyIconButtonViewState,
        val imageViewStates: List<SwiftlyFullWidthImageViewState>,
        val pageIndicatorViewState: SwiftlyPageIndicatorViewState,
        val selectedImageIndex: Int,
    ) : ReceiptSubmissionGalleryContent()
}
