/*
 * View state for the category screen: the category picker's view state, plus the common and
 * screen-level view states that ScreenViewState requires, with this type as its own parameter.
 */
package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyCategoryPickerViewState

data class ObbeTixViewState(
    val categoryPickerViewState : SwiftlyCategoryPickerViewState,

    override val commonViewState : CommonViewState,

    override val commonScreenViewState : CommonScreenViewState,
) : ScreenViewState<ObbeTixViewState>
