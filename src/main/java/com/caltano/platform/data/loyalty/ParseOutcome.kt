package com.caltano.platform.data.loyalty

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.SwiftlyHttpResponse
import com.caltano.platform.net.client.parseAsDto as parseBody

/** Decodes a successful response's body as [T]; a body that does not decode becomes [Error.Unknown]. */
inline fun <reified T> Outcome<SwiftlyHttpResponse, Error>.parseAsDto(): Outcome<T, Error> = when (this) {
    is Outcome.Success -> try {
        Outcome.Success(if (T::class == Unit::class) Unit as T else value.parseBody<T>())
    } catch (e: IllegalArgumentException) {
        Outcome.Error(Error.Unknown(e))
    }
    is Outcome.Error -> this
}
