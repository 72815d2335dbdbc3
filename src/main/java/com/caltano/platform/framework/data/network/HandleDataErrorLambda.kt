/*
 * Turns an Error into an Outcome.Error, replacing an Error.Unknown with a more specific error
 * chosen by the type of its cause. Connection failures are split by the handler's online state,
 * and the two HTTP error throwable types are split by status code. Any other error, and any other
 * cause, is returned unchanged.
 */
package com.caltano.platform.framework.data.network

import com.caltano.platform.framework.errors.AdditionalErrorData
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.error.ErrorResponseThrowable
import com.caltano.platform.net.client.error.SwiftlyErrorThrowable
import com.caltano.platform.net.client.error.SwiftlyNetworkException
import java.net.UnknownHostException

internal class HandleDataErrorLambda(
    private val handler: DefaultErrorHandler,
) {
    /**
     * mappedError is null when nothing more specific applies, and the return line then falls back
     * to the original error, so the result always holds an error.
     */
    suspend operator fun invoke(error: Error): Outcome.Error<Error> {
        val mappedError =
            when (error) {
                is Error.Unknown ->
                    when (val cause = error.cause) {
                        // An Unknown with no cause has nothing to inspect, so it is kept as it is.
                        null -> null
                        is SwiftlyNetworkException, is UnknownHostException -> {
                            // While the device is online, a failed connection means the backend
                            // is down (Error.Server); offline, it is Error.Network.
                            if (handler.monitor.isOnline.value) {
                                Error.Server
                            } else {
                                Error.Network
                            }
                        }
                        is ErrorResponseThrowable -> {
                            // For example, status 404 becomes Error.NotFound, while 500 becomes
                            // Error.Request with statusCode 500 and the response's error code and
                            // raw body; title and traceId stay null because this throwable type
                            // carries neither.
                            when (cause.httpStatusCode) {
                                401, 403 -> Error.Unauthorized
                                404 -> Error.NotFound
                                else ->
                                    Error.Request(
                                        statusCode = cause.httpStatusCode,
                                        errorCode = cause.errorResponse?.errorCode,
                                        title = null,
                                        traceId = null,
                                        additionalData = cause.body?.let { AdditionalErrorData(it) },
                                    )
                            }
                        }
                        is SwiftlyErrorThrowable -> {
                            // Same status mapping as above, but the title, trace id and extra data
                            // come from the parsed swiftlyError, and its error code is turned into
                            // a string.
                            when (cause.httpStatusCode) {
                                401, 403 -> Error.Unauthorized
                                404 -> Error.NotFound
                                else ->
                                    Error.Request(
                                        statusCode = cause.httpStatusCode,
                                        errorCode = cause.swiftlyError?.errorCode?.toString(),
                                        title = cause.swiftlyError?.errorTitle,
                                        traceId = cause.swiftlyError?.traceId,
                                        additionalData = cause.swiftlyError?.additionalData?.let { AdditionalErrorData(it.toString()) },
                                    )
                            }
                        }
                        else -> error
                    }
                else -> null
            }

        return Outcome.Error(mappedError ?: error)
    }
}
