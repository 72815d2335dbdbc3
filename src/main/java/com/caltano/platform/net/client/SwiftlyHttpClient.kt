package com.caltano.platform.net.client

/** The app's HTTP client: sends one request to [url], shaped by [configure], and returns its response. */
interface SwiftlyHttpClient {
    /**
     * A 4xx or 5xx status throws (ErrorResponseThrowable or SwiftlyErrorThrowable, wrapped in
     * SwiftlyTooManyRequestsException for 429); a timeout throws SwiftlyNetworkException.
     */
    suspend fun request(url: String, configure: SwiftlyRequestBuilder.() -> Unit): SwiftlyHttpResponse
}
