/*
 * Immutable view state handed to the video player UI: aspect ratio, source kind, the inner web
 * view's state and pause and play callbacks.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState
import com.caltano.platform.ui.componentCore.ViewState

public data class SwiftlyVideoPlayerViewState(
    override val id: String = "",
    public val aspectRatio: Float,
    public val source: VideoSource,
    public val webViewComponentViewState: SwiftlyWebViewComponentViewState?,
    public val onPause: () -> Unit,
    public val onPlay: () -> Unit
) : ViewState
