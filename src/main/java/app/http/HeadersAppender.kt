/*
 * Adds two custom headers carrying the application name and user agent; append adds values rather
 * than replacing existing ones.
 */
package app.http

import io.ktor.http.HeadersBuilder

class HeadersAppender(
    private val applicationName: String,
    private val userAgent: String
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append("X-Swiftly-Application", applicationName)
        headers.append("X-Swiftly-User-Agent", userAgent)
    }
}
