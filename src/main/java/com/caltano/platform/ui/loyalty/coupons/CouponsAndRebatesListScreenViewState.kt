/*
 * Holds the serializable state of a list screen, pairing the shared common view state and screen
 * state with an optional empty-state view state that may be null.
 */
package com.caltano.platform.ui.loyalty.coupons

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyListEmptyStateViewState

import kotlinx.serialization.Serializable

/**
 * Callers must pass emptyStateViewState explicitly, null included, while commonScreenViewState
 * falls back to a new CommonScreenViewState when it is left out.
 */
@Serializable
data class CouponsAndRebatesListScreenViewState(
  override val commonViewState: CommonViewState,
  override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
  val emptyStateViewState: SwiftlyListEmptyStateViewState?
) : ScreenViewState<CouponsAndRebatesListScreenViewState>
