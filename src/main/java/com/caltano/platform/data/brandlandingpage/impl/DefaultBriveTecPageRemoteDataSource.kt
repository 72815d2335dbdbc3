/*
 * Requests a landing page by name and placement through DefaultApi, decodes the response body text
 * into LandingPageView, then turns it into the feature model with LandingPageMapper. A decoding
 * exception becomes Outcome.Error(Error.Unknown).
 */
package com.caltano.platform.data.brandlandingpage.impl

import app.mapping.LandingPageMapper
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.brandlandingpage.api.DefaultApi
import com.caltano.platform.swiftlyservice.brandlandingpage.model.LandingPageView
import com.caltano.platform.util.logger
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlin.random.Random

/**
 * Always sent as the section argument, between name and placement.
 */
private const val SECTION_NAME_SLP = "slp"

internal class DefaultBriveTecPageRemoteDataSource(
    val api: DefaultApi,
) {

    suspend fun getBriveTecPageDetails(
        name: String,
        placement: String,
    ) = api.adsLandingPageNameNamePlacementPlacementGet(
        name,
        SECTION_NAME_SLP,
        placement,
    ).let { outcome ->
        // Parsing failures become an unknown error outcome
        try {
            outcome.mapSuccess { res ->
                val timingId = Random.nextInt()
                // The random id pairs this start line with its done line when parses overlap.
                logger.v(tag = "Timing") { "HTTP parsing started $timingId" }
                // Extra keys in the body are ignored, and with explicitNulls off a missing
                // nullable field decodes as null instead of failing.
                Json {
                    ignoreUnknownKeys = true
                    @OptIn(ExperimentalSerializationApi::class)
                    explicitNulls = false
                }.decodeFromString<LandingPageView>(res.body).also {
                    logger.v(tag = "Timing") { "HTTP parsing done $timingId" }
                }
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
    }.mapSuccess {
        // Runs on the decoded LandingPageView, turning it into the feature model.
        LandingPageMapper().invoke(
            it
        )
    }

}
