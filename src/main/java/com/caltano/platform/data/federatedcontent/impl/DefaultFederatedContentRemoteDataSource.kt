package com.caltano.platform.data.federatedcontent.impl

import co.touchlab.kermit.Severity
import com.caltano.platform.domain.federatedcontent.model.SwiftlyFeaturedCardList
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.util.logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.random.Random
import com.caltano.platform.swiftlyservice.federatedcontent.model.SwiftlyFeaturedCardList as SwiftlyFeaturedCardListDto

class DefaultFederatedContentRemoteDataSource(
    private val federatedContentApi: DefaultFederatedContentApi,
) {

    /**
     * Looks up the card list by its screen component id; the steps after the API call are the same
     * as the screen-name overload below.
     */
    suspend fun getSwiftlyFeaturedCardList(screenComponentId: String): Outcome<SwiftlyFeaturedCardList, Error> {
        val outcome = federatedContentApi.componentsApi
            .contentApiV1ComponentsIdSwiftlyFeaturedCardListGet(screenComponentId)

        // The try wraps the whole success mapping, so a malformed or mismatched body is reported
        // as an error Outcome rather than thrown out of this suspend function.
        val dtoOutcome: Outcome<SwiftlyFeaturedCardListDto, Error> = try {
            outcome.mapSuccess { response ->
                // Random id pairs the start and end timing log lines of one parse
                val timingId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }

                val responseBody = response.body
                // With ignoreUnknownKeys, fields in the response that the DTO does not declare are
                // skipped instead of failing the decode; a fresh Json instance is built on every
                // call.
                val jsonFormat = Json { ignoreUnknownKeys = true }
                val dto = jsonFormat.decodeFromString(
                    jsonFormat.serializersModule.serializer<SwiftlyFeaturedCardListDto>(),
                    responseBody,
                )

                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                dto
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        return dtoOutcome.mapSuccess { dto -> dto.toDomain() }
    }

    /**
     * Passes screenName.name as the path value, so that string must match what the screen-name
     * endpoint expects.
     */
    suspend fun getSwiftlyFeaturedCardList(screenName: ScreenName): Outcome<SwiftlyFeaturedCardList, Error> {
        val outcome = federatedContentApi.componentsApi
            .contentApiV1ComponentsScreenNameSwiftlyFeaturedCardsListGet(screenName.name)

        val dtoOutcome: Outcome<SwiftlyFeaturedCardListDto, Error> = try {
            outcome.mapSuccess { response ->
                // Random id pairs the start and end timing log lines of one parse
                val timingId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }

                val responseBody = response.body
                val jsonFormat = Json { ignoreUnknownKeys = true }
                val dto = jsonFormat.decodeFromString(
                    jsonFormat.serializersModule.serializer<SwiftlyFeaturedCardListDto>(),
                    responseBody,
                )

                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                dto
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        return dtoOutcome.mapSuccess { dto -> dto.toDomain() }
    }
}
