/*
 * Serializable enum naming the three rebate list states.
 */
package com.caltano.platform.ui.loyalty.rebates

import kotlinx.serialization.Serializable

@Serializable
public enum class RebatesListState {
    UNCLAIMED,
    CLAIMED,
    REDEEMED
}
