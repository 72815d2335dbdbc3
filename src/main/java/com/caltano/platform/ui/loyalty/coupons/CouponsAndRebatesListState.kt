package com.caltano.platform.ui.loyalty.coupons

import kotlinx.serialization.Serializable

/**
 * Which coupons and rebates the combined list shows; each value maps one to one onto
 * CouponsListState and RebatesListState.
 */
@Serializable
public enum class CouponsAndRebatesListState {
    UNCLAIMED,
    CLAIMED,
    REDEEMED,
}
