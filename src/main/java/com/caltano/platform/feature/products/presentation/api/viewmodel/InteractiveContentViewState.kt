/*
 * View state for interactive content, with a horizontal-list flag and optional featured horizontal
 * and vertical list states.
 */
package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

/**
 * Only shouldShowHorizontalList must be given; commonViewState defaults to a new CommonViewState,
 * and both list states default to null.
 */
public data class InteractiveContentViewState(
    public override val commonViewState: CommonViewState = CommonViewState(),
    public val shouldShowHorizontalList: Boolean,
    public val horizontalListViewState: SwiftlyHorizontalListViewState.Featured? = null,
    public val verticalListViewState: SwiftlyVerticalListViewState.Featured? = null,
) : ViewStateCommon<InteractiveContentViewState>
