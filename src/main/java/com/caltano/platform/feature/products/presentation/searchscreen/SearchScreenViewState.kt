/*
 * Describes what the search screen renders: the common view state, the screen-level state and the
 * search bar's view state.
 */
package com.caltano.platform.feature.products.presentation.searchscreen

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState

/**
 * commonScreenViewState defaults to a new instance, so callers need only pass the common view
 * state and the search bar state.
 */
public data class SearchScreenViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    public val searchBarViewState: SwiftlySearchBarViewState,
) : ScreenViewState<SearchScreenViewState>
