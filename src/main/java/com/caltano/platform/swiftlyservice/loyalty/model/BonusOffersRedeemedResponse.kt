/*
 * Wraps the redeemed bonus offer list; a payload without the field decodes as an empty list.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class BonusOffersRedeemedResponse(
    val bonusOffersRedeemed: List<BonusOfferRedeemedDisplay> = emptyList(),
)
