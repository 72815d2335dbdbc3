/*
 * Describes what the fullscreen flyer screen renders: the common view state parts required by
 * ScreenViewState, plus zoomable image, circular core, empty state error and page indicator
 * component states.
 */
package com.caltano.platform.flyers.presentation.fullscreen

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyCircularCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyPageIndicatorViewState
import com.caltano.platform.ui.componentCore.SwiftlyZoomableImageViewState

/**
 * None of the four component states has a default, so each construction must pass either a state
 * or null for every one of them.
 */
data class FullscreenFlyerViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,

    val imageViewState: SwiftlyZoomableImageViewState?,
    val circularCoreViewState: SwiftlyCircularCoreViewState?,
    val errorViewState: SwiftlyEmptyStateViewState?,
    val pageIndicatorViewState: SwiftlyPageIndicatorViewState?,
) : ScreenViewState<FullscreenFlyerViewState>
