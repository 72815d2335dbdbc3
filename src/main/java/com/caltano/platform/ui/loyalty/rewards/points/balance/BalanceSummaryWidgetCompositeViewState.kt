/*
 * Bundles the balance summary widget's screen state into one serializable value: shared common and
 * screen-level states with defaults, plus a content state that callers must always pass.
 */
package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import kotlinx.serialization.Serializable

/**
 * contentState has no default, so every construction must supply it, though null is allowed.
 */
@Serializable
public data class BalanceSummaryWidgetCompositeViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val contentState: BalanceSummaryWidgetContentState?
) : ScreenViewState<BalanceSummaryWidgetCompositeViewState>
