package com.caltano.platform.ui.componentCore

/**
 * A web view: the page it loads with its extra headers, its title, the error shown instead of the
 * page, the JavaScript message handlers it exposes, and the next script to run in it.
 */
data class SwiftlyWebViewComponentViewState(
    override val id: String = "",
    val source: SwiftlyWebViewComponentSource,
    val additionalHeaders: Map<String, String> = emptyMap(),
    val title: String? = null,
    val onLoadFailure: (SwiftlyWebViewComponentError) -> Unit = {},
    val onLoadFinished: (url: String) -> Unit = {},
    val error: SwiftlyWebViewComponentErrorViewState? = null,
    val isLoading: Boolean = false,
    val nativeBrowserConfig: NativeBrowserConfig? = null,
    @JvmField val messageHandler: MessageHandler? = null,
    val pendingScript: SwiftlyJSScript? = null,
    val redirectionPolicy: URLRedirectionPolicy? = null,
) : ViewState {
    /**
     * The source is loaded once it is set (an empty URL is the unset one) and no error stands in for the page.
     */
    val shouldApplySource: Boolean
        get() = error == null && source != SwiftlyWebViewComponentSource.Url("")

    /**
     * The handler names the page can post to, and what receives their messages.
     */
    data class MessageHandler(
        @JvmField val names: List<String>,
        val didReceiveMessage: (message: String) -> Unit,
    )

    /**
     * Called with each URL the page redirects to.
     */
    data class URLRedirectionPolicy(
        val onRedirect: ((url: String) -> Unit)? = null,
    )
}
