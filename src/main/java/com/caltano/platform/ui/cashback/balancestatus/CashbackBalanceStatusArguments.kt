package com.caltano.platform.ui.cashback.balancestatus

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

/**
 * Arguments for the cashback balance status.
 * @property showDivider Whether a divider is shown.
 * @property shouldShowCashbackBalance Whether the cashback balance is shown.
 */
@Serializable
class CashbackBalanceStatusArguments(
    val showDivider: Boolean = false,
    val shouldShowCashbackBalance: Boolean = true,
) : Arguments
