/*
 * Maps SwiftlyRequestBuilder calls onto the Ktor HttpRequestBuilder being prepared, so they write
 * directly into that request.
 */
package com.caltano.platform.net.client

import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.encodeURLPath
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

internal class KtorRequestBuilderAdapter(
    public val ktorRequestBuilder: HttpRequestBuilder
) : SwiftlyRequestBuilder() {

    /**
     * A new headers builder is made on each access, but they all write into the same Ktor builder.
     */
    override val headersBuilder: KtorRequestBuilderAdapterHeadersBuilder
        get() = KtorRequestBuilderAdapterHeadersBuilder(this)

    override fun onUploadProgress(block: ((Long, Long) -> Unit)?) {
        block?.let { onProgress ->
            ktorRequestBuilder.onUpload(onProgress)
        }
    }

    /**
     * A null value adds nothing, and a repeated key appends another value instead of replacing the
     * first.
     */
    override fun parameter(key: String, value: String?) {
        value?.let {
            ktorRequestBuilder.url.parameters.append(key, value.toString())
        }
    }

    override fun path(vararg components: String) {
        // This replaces the whole path, and each component is encoded separately.
        ktorRequestBuilder.url.encodedPathSegments = components.map { component ->
            component.encodeURLPath()
        }
    }

    @OptIn(InternalAPI::class)
    override fun setBody(body: Any) {
        // OutgoingContent is sent as is, with no type info. Any other object is tagged as Any so
        // the client can convert the body.
        if (body is OutgoingContent) {
            ktorRequestBuilder.body = body
            ktorRequestBuilder.bodyType = null
        } else {
            ktorRequestBuilder.body = body
            ktorRequestBuilder.bodyType = typeInfo<Any>()
        }
    }

    override fun setMethod(method: HttpMethod) {
        ktorRequestBuilder.method = io.ktor.http.HttpMethod(method.value)
    }
}
