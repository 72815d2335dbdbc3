/*
 * Sends webview failure telemetry. The four commerce screens are logged as an EcomWebviewFailure.
 * Any other screen, including null, is folded into one text line and logged as a WebviewError.
 */
package com.caltano.platform.feature.webview.presentation.util

import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.framework.log.EcomWebviewFailure
import com.caltano.platform.framework.log.WebviewError

fun logEcomWebViewFailure(
    logger: TelemetryLogger,
    screen: String?,
    message: String,
    errorSource: ErrorSource
) {
    logger.logEvent(EcomWebviewFailure(screen, errorSource.value, message))
}

fun logWebViewFailure(
    logger: TelemetryLogger,
    screen: String?,
    message: String,
    code: String?,
    errorSource: ErrorSource
) {
    // Matching is exact and case-sensitive, so a null or differently spelled screen falls to the
    // else branch.
    when (screen) {
        "Checkout", "Address", "Orders", "Payment" ->
            logEcomWebViewFailure(
                logger,
                screen = when (errorSource) {
                    // For bridge errors the real screen name is replaced by a fixed label.
                    ErrorSource.JSBridge -> "Forced Exit"
                    ErrorSource.HTTP -> screen.orEmpty()
                },
                message = "${code.orEmpty()} $message".trim(),
                errorSource
            )

        else -> {
            val errorSourceString = when (errorSource) {
                ErrorSource.JSBridge -> "JSBridge Error:"
                ErrorSource.HTTP -> "HTTP Error:"
            }
            // Only the outer spaces are trimmed, so nulls leave inner gaps: a null screen, HTTP, a
            // null code and message "x" give "HTTP Error:  x".
            val msg = "${screen.orEmpty()} $errorSourceString ${code.orEmpty()} $message"
            logger.logEvent(WebviewError(msg.trim()))
        }

    }
}
