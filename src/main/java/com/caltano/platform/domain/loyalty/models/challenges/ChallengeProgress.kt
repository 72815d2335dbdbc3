package com.caltano.platform.domain.loyalty.models.challenges

import kotlinx.serialization.Serializable

/**
 * How far the shopper is towards the challenge's goal: progress of total, with the texts shown as
 * progressDisplay + delimiter + totalDisplay (e.g. "1" + " of " + "3 items").
 */
@Serializable
data class ChallengeProgress(
    val progress: Int,
    val total: Int,
    val progressDisplay: String,
    val delimiter: String,
    val totalDisplay: String,
)
