package com.caltano.platform.framework.error

import com.caltano.platform.framework.errors.Error

/**
 * What kind of failure an error is, as a screen tells the shopper about it: a lost connection
 * (which can be retried) or anything else.
 */
enum class ErrorDomain {
    NetworkError,
    GenericError,
}

fun Error.toErrorDomain(): ErrorDomain = if (this is Error.Network) ErrorDomain.NetworkError else ErrorDomain.GenericError
