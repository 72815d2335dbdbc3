package com.caltano.platform.feature.webview.presentation

import com.caltano.platform.framework.mvi.Intent

/** What the web view screen is asked to do. */
sealed class WebViewIntent : Intent {
    /** The page reported an error: show the dialog for [status]. */
    data class WebViewError(val status: WebErrorStatus) : WebViewIntent()

    data object OnWebErrorDialogDismissClicked : WebViewIntent()
}
