package com.caltano.platform.net.client

/** Shapes one request of a [SwiftlyHttpClient]: method, path, query, headers and body. */
abstract class SwiftlyRequestBuilder {
    /** Adds headers to the request. */
    interface HeadersBuilder {
        /** Adds [value] (by its string form) under [name]; a null value adds nothing. */
        fun append(value: Any?, name: String)

        fun appendAcceptHalJson()

        fun appendAuthToken(token: String)

        fun appendContentTypeJson()
    }

    abstract val headersBuilder: HeadersBuilder

    abstract fun setMethod(method: HttpMethod)

    abstract fun setBody(body: Any)

    /** Replaces the URL's path with [components], each percent-encoded. */
    abstract fun path(vararg components: String)

    /** Adds a query parameter; a null value adds nothing. */
    abstract fun parameter(key: String, value: String?)

    abstract fun onUploadProgress(block: ((Long, Long) -> Unit)?)

    /** The method last set; setting it calls [setMethod]. */
    var method: HttpMethod = HttpMethod.Get
        @JvmName("assignMethod")
        set(value) {
            field = value
            setMethod(value)
        }

    /** The body last set through this property; setting it calls [setBody]. */
    var body: Any? = null
        @JvmName("assignBody")
        set(value) {
            field = value
            if (value != null) setBody(value)
        }
}
