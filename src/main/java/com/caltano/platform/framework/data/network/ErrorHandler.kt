package com.caltano.platform.framework.data.network

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * Turns the raw error of a failed request into the error the app tells apart.
 */
interface ErrorHandler {
    suspend fun handleError(error: Error): Outcome.Error<Error>
}

/**
 * Passes a success through; an error goes through [errorHandler].
 */
suspend fun <T> Outcome<T, Error>.handleDataError(errorHandler: ErrorHandler): Outcome<T, Error> =
    when (this) {
        is Outcome.Success -> this
        is Outcome.Error -> errorHandler.handleError(error)
    }
