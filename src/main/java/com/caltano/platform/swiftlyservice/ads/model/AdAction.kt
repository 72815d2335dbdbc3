package com.caltano.platform.swiftlyservice.ads.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
public data class AdAction(
    @Required
    public val name: String,

    // Required even though it has a default: always encoded, and must be present when decoding
    @Required
    public val action: AdActionType = AdActionType.NONE,

    @Required
    public val target: String
)
