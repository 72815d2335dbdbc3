/*
 * Immutable state for the cashback balance status: balance details, which may be null, two display
 * flags and a shared common state.
 */
package com.caltano.platform.ui.cashback.balancestatus

import com.caltano.platform.feature.core.cashback.models.CashbackBalanceDetails
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

/**
 * Model state for the cashback balance status.
 */
internal data class CashbackBalanceStatusModelState(
    override val commonState: CommonState,
    val cashbackBalanceDetails: CashbackBalanceDetails?,
    val showDivider: Boolean,
    val showCashbackBalance: Boolean,
) : StateCommon {
    /**
     * Swaps only commonState through the data-class copy, keeping every other field.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}
