/*
 * Analytics event "webview_error" whose only parameter is the error reason.
 */
package com.caltano.platform.framework.log

data class WebviewError(
    val errorReason: String,
) : AnalyticsEvent(
        name = "webview_error",
        parameters = mutableMapOf("errorReason" to errorReason),
    )
