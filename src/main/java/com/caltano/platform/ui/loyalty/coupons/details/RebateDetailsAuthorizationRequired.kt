package com.caltano.platform.ui.loyalty.coupons.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Carries no data; every use refers to the same single instance.
 */
@Serializable
@SerialName("RebateDetailsAuthorizationRequired")
public data object RebateDetailsAuthorizationRequired : CouponDetailsExternalEvent()
