/*
 * Describes what the coupon category menu screen renders: the shared common and screen view state,
 * the showUserClippedButton flag and the category grid state.
 */
package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyCategoryGridViewState

/**
 * Passes itself as ScreenViewState's type argument.
 */
public data class CouponsCategoryMenuViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val showUserClippedButton: Boolean,
    val swiftlyCategoryGridViewState: SwiftlyCategoryGridViewState
) : ScreenViewState<CouponsCategoryMenuViewState>
