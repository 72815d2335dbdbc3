/*
 * Serializable response listing a banner's active bonus offers, with an optional US state.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * The null default lets input without usState still decode.
 */
@Serializable
data class BonusOffersResponse(
    val bannerId: String,
    val activeBonusOffers: List<BonusOfferActiveDisplay>,
    val usState: UsStates? = null
)
