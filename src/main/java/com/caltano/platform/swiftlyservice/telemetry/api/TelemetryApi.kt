/*
 * Calls two telemetry endpoints through the ApiClient base class: log posts a batch of events, and
 * metadata reads data for one client ID. Each method builds a RequestConfig with a method, a path
 * and a query map, sets requiresAuthentication to false, and passes it with the caller's tag to a
 * base-class request helper. The swiftlyError flag is added to the query by QueryParams.putFlag
 * under the key swiftlyerror. Logged events are wrapped in LogRequest, whose serializer writes
 * them as a bare JSON array.
 */
package com.caltano.platform.swiftlyservice.telemetry.api

import com.caltano.platform.framework.data.network.AuthorizedRequester
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.net.client.SwiftlyHttpClient
import com.caltano.platform.swiftlyservice.telemetry.model.TelemetryEvent
import kotlinx.serialization.Serializable
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import com.caltano.platform.swiftlyservice.contentmanagement.api.QueryParams

/**
 * Constructor arguments are forwarded unchanged to ApiClient, and the class and its methods are
 * open so they can be overridden.
 */
open class TelemetryApi(
    requester: AuthorizedRequester,
    httpClient: SwiftlyHttpClient,
    debug: Boolean = false,
    errorHandler: ErrorHandler,
    basePath: String? = null,
    secure: Boolean = false,
) : ApiClient(requester, httpClient, debug, errorHandler, basePath, secure)  {

    /**
    * @param events A list of telemetry objects
    * @param swiftlyError Optional flag if this is a swiftly error request (default to false)
    */
    open suspend fun log(
        events: kotlin.collections.List<TelemetryEvent>,
        tag: String? = null,
        swiftlyError: kotlin.Boolean = false,
    ) = jsonRequest(
        RequestConfig<Unit>(
            method = RequestMethod.POST,
            path = "/api/telemetry/log",
            query = mutableMapOf<String, List<String>>().apply { QueryParams.putFlag(swiftlyError, this, "swiftlyerror") },
            requiresAuthentication = false
        ), LogRequest(events), tag) 

    /**
    * @param clientId Client ID which the metadata should be retrieved for
    * @param swiftlyError Optional flag if this is a swiftly error request (default to false)
    */
    open suspend fun metadata(
        clientId: kotlin.String,
        tag: String? = null,
        swiftlyError: kotlin.Boolean = false,
    ) = request(
        RequestConfig<Unit>(
            method = RequestMethod.GET,
            path = "/api/telemetry/metadata",
            query = mutableMapOf<String, List<String>>().apply {
                    // The client ID becomes a single-element value list under the clientId query
                    // key.
                    clientId?.run { put("clientId", listOf(this)) }
                    QueryParams.putFlag(swiftlyError, this, "swiftlyerror")
                },
            requiresAuthentication = false
        ),
        body = null,
        operationName = tag)

    @Serializable(with = LogRequest.Companion::class)
    class LogRequest(
        val value: kotlin.collections.List<TelemetryEvent>,
    ) {
        // The companion itself serves as LogRequest's serializer and delegates to a list
        // serializer of TelemetryEvent. As a result, the request body encodes as a plain array of
        // events rather than as an object with a value field.
        companion object : kotlinx.serialization.KSerializer<LogRequest> {
            private val serializer = kotlinx.serialization.builtins.ListSerializer(TelemetryEvent.serializer())
            override val descriptor = serializer.descriptor
            override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): LogRequest = LogRequest(serializer.deserialize(decoder))
            override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: LogRequest) = serializer.serialize(encoder, value.value)
        }
    }
}
