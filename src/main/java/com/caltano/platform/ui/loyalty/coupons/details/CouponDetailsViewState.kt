/*
 * Holds one immutable snapshot of everything the coupon details screen shows: coupon style and
 * content, CTA and scan buttons, cash-back and unavailability alerts, an error state, qualifying
 * products, terms and support actions, and optional bottom-sheet content. A new state is made with
 * the data class copy rather than by changing fields, and it plugs into the shared screen contract
 * through ScreenViewState typed on itself.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.feature.loyalty.common.bottomsheet.BottomSheetContentWrapper
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyBottomSheetViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreStyle
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyCouponCoreViewState
import kotlinx.serialization.Serializable

/**
 * Nullable parameters without defaults, such as couponCtaButtonViewState and the cash-back fields,
 * must always be passed explicitly, even as null, while the later optional ones default to null or
 * false. Generated equality compares every field, including the scanButtonClick lambda, which
 * compares by reference, so two states built with separate lambda instances are not equal.
 */
@Serializable
data class CouponDetailsViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val couponStyle: SwiftlyCouponCoreStyle,
    val couponCoreState: SwiftlyCouponCoreViewState,
    val couponCtaButtonViewState: SwiftlyButtonViewState?,
    val obbeTixButtonViewState: SwiftlyButtonViewState,
    val cashBackHowItWorksHeadLineViewState: SwiftlyHeadlineViewState?,
    val cashBackHowItWorksDescription: String?,
    val cashBackAlertViewState: InContentAlertViewState?,
    val unavailableCouponAlertViewState: InContentAlertViewState? = null,
    val errorViewState: SwiftlyEmptyStateViewState,
    val scanHeadlineViewState: SwiftlyHeadlineViewState,
    val scanButtonState: SwiftlyButtonViewState,
    val scanButtonClick: () -> Unit,
    val showScanSection: Boolean,
    val qualifyingProductsSectionVisible: Boolean,
    val qualifyingProductsViewState: SwiftlyHorizontalListViewState?,
    val termsAndConditionsHeadlineViewState: SwiftlyHeadlineViewState,
    val termsAndConditionsDetails: String?,
    val termsAndConditionsButton: SwiftlyButtonViewState? = null,
    val contactSupportButton: SwiftlyButtonViewState? = null,
    val showBraleVo: Boolean = false,
    val receiptSubmissionLocked: Boolean = false,
    val bottomSheetViewState: SwiftlyBottomSheetViewState? = null,
    val bottomSheetContent: BottomSheetContentWrapper? = null,
) : ScreenViewState<CouponDetailsViewState>
