/*
 * Wraps each Coil request in the pipeline and turns an exception thrown further down the chain
 * into an ErrorResult. The failure is logged at error severity and comes back as a normal result
 * instead of propagating.
 */
package com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image

import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.TelemetryLogger

internal class CoilImageInterceptor(
    private val logger: DefaultSwiftlyLogger,
) : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        return try {
            chain.proceed(chain.request)
        } catch (exception: Exception) {
            logger.log(TelemetryLogger.Severity.ERROR, "", throwable = exception)
            // The result has no error drawable and keeps the original request and exception for
            // whoever handles it.
            ErrorResult(
                drawable = null,
                request = chain.request,
                throwable = exception,
            )
        }
    }
}
