/*
 * Points history challenge detail: a required challengeId, with optional name and image URL.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class PointsHistoryActivityEntryDetailChallenge(
    val challengeId: String,
    val name: String? = null,
    val imageUrl: String? = null,
)
