/*
 * View state for the composite screen, pairing common view state with screen-level view state and
 * naming itself as the ScreenViewState type.
 */
package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

data class ObbeTixCompositeViewState(
    override val commonViewState : CommonViewState,

    override val commonScreenViewState : CommonScreenViewState,
) : ScreenViewState<ObbeTixCompositeViewState>
