package com.caltano.platform.framework.data.network

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.AndroidNetworkConnectivityMonitor

/**
 * Maps errors with [HandleDataErrorLambda]; [monitor] tells a backend that can't be reached from a
 * device that is offline.
 */
class DefaultErrorHandler(
    val errorChecker: AndroidNetworkErrorChecker,
    val monitor: AndroidNetworkConnectivityMonitor,
) : ErrorHandler {
    override suspend fun handleError(error: Error): Outcome.Error<Error> = HandleDataErrorLambda(this)(error)
}
