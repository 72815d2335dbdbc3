package com.caltano.platform.feature.webview.presentation.util

/** Where a web view failure came from; [value] is what the failure event reports. */
enum class ErrorSource(val value: String) {
    JSBridge("JSBridge"),
    HTTP("HTTP"),
}
