package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.domain.loyalty.models.OfferData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * offerData is a var; reassigning it changes equals and hashCode results.
 */
@Serializable
@SerialName("RebateDetailsDidPressBraleVo")
public data class RebateDetailsDidPressBraleVo(public var offerData: OfferData) : CouponDetailsExternalEvent()
