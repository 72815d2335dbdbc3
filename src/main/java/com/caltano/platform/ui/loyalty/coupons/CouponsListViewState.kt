/*
 * Holds the serializable state of a coupons list screen: the shared common state, a flag for
 * disabled coupons that defaults to false, and three component states that may each be null.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.serialization.Serializable

/**
 * The three nullable component states have no default values, so every constructor call must pass
 * each of them, even when it is null; areCouponsDisabled is the only argument that may be left
 * out.
 */
@Serializable
data class CouponsListViewState(
    override val commonViewState: CommonViewState,
    val areCouponsDisabled: Boolean = false,
    val verticalListViewState: SwiftlyVerticalListViewState?,
    val horizontalListViewState: SwiftlyHorizontalListViewState?,
    val lanraRioViewState: SwiftlyLanraRioViewState?
) : ViewStateCommon<CouponsListViewState>
