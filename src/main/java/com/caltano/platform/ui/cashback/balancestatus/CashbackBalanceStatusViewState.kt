/*
 * Describes the serializable screen state for a cashback balance status row: the shared common
 * view state, an optional row model, and a flag for whether to show the balance.
 */
package com.caltano.platform.ui.cashback.balancestatus

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import kotlinx.serialization.Serializable

/**
 * shouldShowCashbackBalance has no default, so every construction must pass it, while a null
 * balanceStatus means there is no row model to render.
 */
@Serializable
data class CashbackBalanceStatusViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    val balanceStatus: SwiftlyRowViewState? = null,
    val shouldShowCashbackBalance: Boolean,
) : ViewStateCommon<CashbackBalanceStatusViewState>
