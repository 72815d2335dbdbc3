/*
 * Holds one HTTP reply's status code, status text, body and headers alongside a KtorHttpClient,
 * with equality, hashing and text form written out by hand over all five fields.
 */
package com.caltano.platform.net.client

class SwiftlyHttpResponse(
    val response: KtorHttpClient,
    val statusCode: Int,
    val statusDescription: String,
    val body: String,
    val headers: LinkedHashMap<String, String>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyHttpResponse) return false

        if (response != other.response) return false
        if (statusCode != other.statusCode) return false
        if (statusDescription != other.statusDescription) return false
        if (body != other.body) return false
        // Map equality compares entries only, so header maps with the same pairs in a different
        // insertion order still count as equal.
        if (headers != other.headers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = response.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + statusDescription.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + headers.hashCode()
        return result
    }

    override fun toString(): String {
        return "SwiftlyHttpResponse(response=$response, statusCode=$statusCode, statusDescription=$statusDescription, body=$body, headers=$headers)"
    }
}
