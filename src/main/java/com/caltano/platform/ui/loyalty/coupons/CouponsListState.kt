package com.caltano.platform.ui.loyalty.coupons

import kotlinx.serialization.Serializable

/**
 * Represents the different states of the coupons list screen.
 *
 */
@Serializable
public enum class CouponsListState {

    /**
     * The state is that of displaying unclaimed coupons.
     */
    UNCLAIMED,

    /**
     * The state is that of displaying claimed coupons.
     */
    CLAIMED,

    /**
     * The state is that of displaying redeemed coupons.
     */
    REDEEMED,
}
