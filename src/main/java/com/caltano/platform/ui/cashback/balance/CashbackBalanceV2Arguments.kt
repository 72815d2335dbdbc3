/*
 * Serializable screen arguments carrying a required LaunchSource; the V2 model state holds a
 * nullable one.
 */
package com.caltano.platform.ui.cashback.balance

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
internal data class CashbackBalanceV2Arguments(val launchSource: LaunchSource) : Arguments
