/*
 * Serializable record of an id, a ChallengePrizeEnum type and an optional Instant expiration; an
 * omitted expirationDate decodes as null.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class DisplayChallengePrize(
    val id: String,
    val type: ChallengePrizeEnum,
    val expirationDate: Instant? = null,
)
