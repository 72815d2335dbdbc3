/*
 * Fetches the shopper's segment ids from the secured segments API. The JSON response body is
 * decoded into GetSegmentIdsForShopperOutput, with Verbose timing logs around the decode, and its
 * segmentIds list is returned. An exception thrown during the decode becomes
 * Outcome.Error(Error.Unknown).
 */
package com.caltano.platform.data.auth.segments

import co.touchlab.kermit.Severity
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.swiftlyservice.adsegments.api.DefaultApi
import com.caltano.platform.swiftlyservice.adsegments.model.GetSegmentIdsForShopperOutput
import com.caltano.platform.util.logger
import kotlinx.serialization.json.Json
import kotlin.random.Random

internal class DefaultShopperSegmentsRemoteDataSource(
    private val segmentApi: DefaultApi,
) {
    suspend fun getSegmentIds(): Outcome<List<String>, Error> {
        // The API call sits outside the try, so an exception thrown by the call itself is not
        // converted and reaches the caller.
        val outcome = segmentApi.getSegmentIdsForShopperSecured()
        val result = try {
            outcome
                .mapSuccess { response ->
                    // Random id pairs the start and end timing log lines
                    val timingId = Random.nextInt()
                    // Kermit's Verbose is the lowest severity, so this holds only when the logger
                    // is set to Verbose; otherwise the log message string is never built.
                    if (logger.config.minSeverity <= Severity.Verbose) {
                        logger.processLog(
                            severity = Severity.Verbose,
                            tag = "Timing",
                            throwable = null,
                            message = "HTTP parsing started $timingId",
                        )
                    }
                    // Keys in the body that the model lacks are skipped rather than failing the
                    // decode.
                    val json = Json { ignoreUnknownKeys = true }
                    val dto = json.decodeFromString<GetSegmentIdsForShopperOutput>(response.body)
                    if (logger.config.minSeverity <= Severity.Verbose) {
                        logger.processLog(
                            severity = Severity.Verbose,
                            tag = "Timing",
                            throwable = null,
                            message = "HTTP parsing done $timingId",
                        )
                    }
                    dto
                }
        }
        catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }

        return result
            .mapSuccess(GetSegmentIdsForShopperOutput::segmentIds)
    }
}
