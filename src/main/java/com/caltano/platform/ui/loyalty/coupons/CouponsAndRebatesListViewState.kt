package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.serialization.Serializable

/**
 * The combined list: in grid mode coupons and rebates fill their own vertical slots, in carousel
 * mode both go into the one horizontal list.
 */
@Serializable
data class CouponsAndRebatesListViewState(
    override val commonViewState: CommonViewState,
    val couponsListViewState: SwiftlyVerticalListViewState?,
    val rebatesListViewState: SwiftlyVerticalListViewState?,
    val horizontalListViewState: SwiftlyHorizontalListViewState?,
    val lanraRioViewState: SwiftlyLanraRioViewState?,
) : ViewStateCommon<CouponsAndRebatesListViewState>
