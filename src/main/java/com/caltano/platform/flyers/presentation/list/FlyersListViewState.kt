/*
 * Carries what the flyer list screen renders: its content, whether the store locator shows, ad
 * visibility and a divider, plus the framework's common view and screen state.
 */
package com.caltano.platform.flyers.presentation.list

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState

/**
 * showAd sits here and in the model state, so each is set on its own.
 */
data class FlyersListViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val contentViewState: FlyersListContentViewState,
    val isShowingStoreLocator: Boolean,
    val showAd: Boolean,
    val dividerViewState: SwiftlyDividerViewState,
) : ScreenViewState<FlyersListViewState>
