package com.caltano.platform.net.client.error

/** HTTP 429; [cause] is the parsed error of the response. */
class SwiftlyTooManyRequestsException(message: String?, cause: Throwable?) : Exception(message, cause)
