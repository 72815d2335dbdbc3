/*
 * Decodes an HTTP response body into RebatesResponse using a Json built from
 * RebatesJsonConfigWithCustomerId. It logs verbose start and end lines under the Timing tag. Any
 * error from decodeFromString propagates to the caller.
 */
package com.caltano.platform.data.loyalty.rebates

import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.swiftlyservice.loyalty.model.RebatesResponse
import com.caltano.platform.util.logger
import kotlin.random.Random
import kotlinx.serialization.json.Json

internal class RebatesWithCustomerIdParser : Function1<SwiftlyHttpResponse, RebatesResponse> {
    override fun invoke(httpResponse: SwiftlyHttpResponse): RebatesResponse {
        // A random number pairs the start and end log lines of one parse, though two parses may
        // share it.
        val httpTaskId = Random.nextInt()
        logger.v(tag = "Timing") { "HTTP parsing started ${httpTaskId}" }
        // A fresh Json instance is built for every parse
        val json = Json(builderAction = RebatesJsonConfigWithCustomerId())
        val response = json.decodeFromString<RebatesResponse>(httpResponse.body)
        logger.v(tag = "Timing") { "HTTP parsing done ${httpTaskId}" }
        return response
    }
}
