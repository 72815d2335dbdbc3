package com.caltano.platform.data.loyalty.challenges

import kotlinx.serialization.Serializable

/** The body of the challenge details routes: the challenge under "challenge". */
@Serializable
data class ChallengesDetailsWrapperObjectGETDto(
    val challenge: ChallengesListObjectGETDto? = null,
)
