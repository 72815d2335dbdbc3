package com.caltano.platform.ui.componentCore

/**
 * A full-screen web page with a title bar: the page, the headers sent with it, what the back
 * button does and what receives load errors.
 */
data class SwiftlyWebViewViewState(
    override val id: String = "",
    val source: SwiftlyWebViewSource,
    val headers: Map<String, String> = emptyMap(),
    val title: String,
    val onBackPressed: () -> Unit = {},
    val webError: (SwiftlyWebViewError) -> Unit = {},
) : ViewState {
    /**
     * The page is loaded as soon as the web view is shown.
     */
    val shouldApplySource: Boolean get() = true
}
