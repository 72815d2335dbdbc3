/*
 * Serializable singleton passed as Arguments, carrying no fields at all.
 */
package com.caltano.platform.ui.cashback.account.email

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
public data object CashbackEmailArguments : Arguments
