package com.caltano.platform.ui.loyalty.coupons.details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single shared instance; SerialName keeps its serialized name fixed even if renamed.
 */
@Serializable
@SerialName("DidClickSignIn")
public data object DidClickSignIn : CouponDetailsExternalEvent()
