package com.caltano.platform.feature.webview.presentation

/**
 * How bad a web page's reported error is: a recoverable one (the session expired) can be retried
 * after signing in again; any other is shown as final.
 */
enum class WebErrorStatus {
    RecoverableError,
    UnrecoverableError,
}
