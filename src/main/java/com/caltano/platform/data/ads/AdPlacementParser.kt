package com.caltano.platform.data.ads

import com.caltano.platform.swiftlyservice.ads.model.AdPlacementServeOutput
import kotlinx.serialization.json.Json

/**
 * Parses the ad placement service's response body. Fields the model doesn't hold are skipped;
 * a malformed body throws (the data source turns that into an unknown error).
 */
internal class AdPlacementParser : (String) -> AdPlacementServeOutput {
    override fun invoke(body: String): AdPlacementServeOutput = json.decodeFromString(AdPlacementServeOutput.serializer(), body)

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
