package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class RebatesResponse(
    val activeRebates: List<RebateActiveDisplay> = emptyList(),
) {
    /** The same list, under the name some mappers read it by. */
    val activatedRebates: List<RebateActiveDisplay> get() = activeRebates
}
