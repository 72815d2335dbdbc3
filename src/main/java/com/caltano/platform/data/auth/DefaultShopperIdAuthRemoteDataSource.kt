/*
 * Fetches the shopper root resource for a token through the consumer API and turns the successful
 * response body into a ShopperRootValue. Parsing runs inside the success mapping, between two
 * verbose timing log lines. Only that mapping sits inside the try, so an exception thrown while
 * parsing becomes an unknown error outcome instead of propagating.
 */
package com.caltano.platform.data.auth

import co.touchlab.kermit.Severity
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import com.caltano.platform.swiftlyservice.consumer.model.ShopperRootValue
import com.caltano.platform.util.logger
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class DefaultShopperIdAuthRemoteDataSource(
    private val defaultApi: DefaultApi
) {

    suspend fun getShopperIdForToken(bryt: String): Outcome<ShopperRootValue, Error> {
        val outcome = defaultApi.shopperRootResourceSelf(bryt)
        return try {
            outcome.mapSuccess { response ->
                // Random id pairs the start and end timing log lines of one parse
                val timingId = Random.nextInt()
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing started $timingId" }
                // ignoreUnknownKeys lets the decode succeed when the body has fields
                // ShopperRootValue does not declare; without it such a body would throw and end in
                // the catch below.
                val json = Json { ignoreUnknownKeys = true }
                val value = json.decodeFromString(json.serializersModule.serializer<ShopperRootValue>(), response.body)
                logger.logBlock(Severity.Verbose, "Timing", null) { "HTTP parsing done $timingId" }
                value
            }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
    }

}
