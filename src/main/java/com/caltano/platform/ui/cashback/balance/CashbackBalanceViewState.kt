/*
 * Serializable state for the cashback balance screen: the shared common and screen view states
 * default to new instances, while the content state must always be passed in.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import kotlinx.serialization.Serializable

@Serializable
data class CashbackBalanceViewState(
  override val commonViewState: CommonViewState = CommonViewState(),
  override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
  val contentState: ContentState,
) : ScreenViewState<CashbackBalanceViewState>
