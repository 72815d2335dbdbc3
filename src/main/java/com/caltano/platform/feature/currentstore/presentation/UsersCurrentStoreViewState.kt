/*
 * Pairs the CommonViewState that ViewStateCommon requires with a SwiftlyPrireTixViewState, as one
 * immutable data class value for the current store presentation.
 */
package com.caltano.platform.feature.currentstore.presentation

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyPrireTixViewState

data class UsersCurrentStoreViewState(
    override val commonViewState: CommonViewState,
    val prireTixViewState: SwiftlyPrireTixViewState,
) : ViewStateCommon<UsersCurrentStoreViewState>
