/*
 * Turns SwiftlyRequestBuilder header calls into headers on the adapter's Ktor request builder.
 */
package com.caltano.platform.net.client

import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders

internal class KtorRequestBuilderAdapterHeadersBuilder(
    private val adapter: KtorRequestBuilderAdapter,
) : SwiftlyRequestBuilder.HeadersBuilder {

    override fun append(value: Any?, name: String) {
        // Ktor's header() skips a null value and otherwise appends its text, so earlier values
        // under the same name are kept.
        adapter.ktorRequestBuilder.header(name, value)
    }

    override fun appendAcceptHalJson() {
        adapter.ktorRequestBuilder.headers.append(HttpHeaders.Accept, ContentType.Application.HalJson.toString())
    }

    override fun appendAuthToken(token: String) {
        adapter.ktorRequestBuilder.header(HttpHeaders.Authorization, "Bearer $token")
    }

    override fun appendContentTypeJson() {
        // This sets the header instead of appending it, so any earlier Content-Type is replaced,
        // unlike Accept and Authorization.
        adapter.ktorRequestBuilder.headers[HttpHeaders.ContentType] = ContentType.Application.Json.toString()
    }
}
