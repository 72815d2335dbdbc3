package com.caltano.platform.ui.loyalty.coupons.model

import kotlinx.serialization.Serializable

/**
 * An offer's state as its clip button shows it: the domain state, plus a clip in flight
 * ([CLAIMING]) or failed ([FAILED], or [CLAIM_ERROR_AUTH] when the shopper must sign in first).
 */
@Serializable
enum class UICouponState { UNCLAIMED, AVAILABLE, CLAIMING, CLAIMED, REDEEMED, EXPIRED, FAILED, CLAIM_ERROR_AUTH }
