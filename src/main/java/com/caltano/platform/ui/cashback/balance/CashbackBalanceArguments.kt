/*
 * Field-less serializable arguments singleton for the cashback balance screen.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
data object CashbackBalanceArguments : Arguments
