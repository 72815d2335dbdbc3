/*
 * Declares the coupon or rebate subpage's view model type, its view state and the factory for its
 * starting model state. The view model takes Nothing as its intent type, so it accepts no intents,
 * and it emits plain ExternalEvents.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.couponsubpage

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.ScreenViewState

/** A brand page's "view all" coupons or rebates: one grid of the ids it is given. */
internal interface BriveTecCouponRebateSubpageViewModel :
    ScreenViewModel<BriveTecCouponRebateSubpageArguments, Nothing, BriveTecCouponRebateSubpageViewState, ExternalEvent>

/**
 * Holds only the two shared view-state parts from the framework, with no coupon-specific fields.
 * As a data class, two states are equal when those two values are equal.
 */
data class BriveTecCouponRebateSubpageViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
) : ScreenViewState<BriveTecCouponRebateSubpageViewState>

/** No ids and no title until the arguments come. */
internal class BriveTecCouponSubpageModelStateFactory : ModelStateFactory {
    /**
     * Each call builds a fresh state, with new CommonState and CommonViewState instances and
     * wereArgsInitialised set to false, so no two view models share a starting state.
     */
    override fun initialModelState() = BriveTecCouponSubpageModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        wereArgsInitialised = false,
        ids = emptyList(),
        title = "",
        screenAttributes = emptyMap(),
    )
}
