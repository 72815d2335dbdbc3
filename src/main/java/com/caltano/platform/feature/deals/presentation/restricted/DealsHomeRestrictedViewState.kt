/*
 * Holds what the restricted deals home screen renders: the children's common view state and the
 * toast flag, with the screen-level common state defaulting to a fresh instance.
 */
package com.caltano.platform.feature.deals.presentation.restricted

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState

data class DealsHomeRestrictedViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val shouldShowVerificationSuccessToast: Boolean,
) : ScreenViewState<DealsHomeRestrictedViewState>
