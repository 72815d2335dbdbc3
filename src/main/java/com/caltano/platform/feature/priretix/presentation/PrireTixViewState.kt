/*
 * Holds what the screen renders: common and screen-level view state, an optional segmented control
 * state and the chosen fulfillment method, which may be null.
 */
package com.caltano.platform.feature.priretix.presentation

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlySegmentedControlViewState
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

/**
 * Passes itself as the type argument to ScreenViewState, binding that interface to this concrete
 * class.
 */
public data class PrireTixViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    public val swiftlySegmentedControlViewState: SwiftlySegmentedControlViewState?,
    public val prireTixOption: FulfillmentMethod?,
) : ScreenViewState<PrireTixViewState>
