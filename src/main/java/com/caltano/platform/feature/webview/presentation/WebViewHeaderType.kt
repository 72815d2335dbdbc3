package com.caltano.platform.feature.webview.presentation

/**
 * Extra headers a web view page is loaded with; value is the header's name on the request.
 */
enum class WebViewHeaderType(val value: String) {
    AUTHORIZATION("Authorization"),
    X_SWIFTLY_TOKEN("X-Swiftly-Token");

    val headerName: String get() = value

    companion object {
        fun fromHeader(header: String): WebViewHeaderType? = WebViewHeaderTypeCompanion.fromHeader(header)
    }
}
