package com.caltano.platform.ui.loyalty.cpgoffers

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

import kotlinx.serialization.Serializable

/**
 * View state of CPG Offers screen.
 *
 * @property commonViewState common view state of the screen.
 * @property verticalListViewState the view state for the vertical list.
 * @property horizontalListViewState the view state for the horizontal list.
 * @property redeemedCpgOffersRowViewState the view state for the redeemed CPG Offers row.
 */
@Serializable
data class CpgOffersListViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val verticalListViewState: SwiftlyVerticalListViewState?,
    val horizontalListViewState: SwiftlyHorizontalListViewState?,
    val redeemedCpgOffersRowViewState: SwiftlyRowViewState? = null
) : ScreenViewState<CpgOffersListViewState>
