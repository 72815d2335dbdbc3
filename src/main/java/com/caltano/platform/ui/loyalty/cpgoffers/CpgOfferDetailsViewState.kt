/*
 * Holds the data a CPG offer details screen renders: the coupon, an optional how-it-works section,
 * an error view, terms and conditions, and a badge flag.
 */
package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization needs every property type here to be serializable. Only
 * commonScreenViewState has a default, and the terms headline is the one non-null field of its
 * section.
 */
@Serializable
data class CpgOfferDetailsViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val couponCoreState: SwiftlyCouponCoreViewState,
    val offerHowItWorksHeadLineViewState: SwiftlyHeadlineViewState?,
    val offerHowItWorksDescription: String?,
    val errorViewState: SwiftlyEmptyStateViewState,
    val termsAndConditionsHeadlineViewState: SwiftlyHeadlineViewState,
    val termsAndConditionsDetails: String?,
    val showBadge: Boolean,
) : ScreenViewState<CpgOfferDetailsViewState>
