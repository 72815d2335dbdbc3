/*
 * Draws a video player box that is sized by the state's aspect ratio and clipped to the editorial
 * rounded shape, then fills it by video source. Only the Html source with a non-null web view
 * state shows content, through SwiftlyWebComponentView. Other sources, or a null web view state,
 * leave an empty box that still keeps its size.
 */
package com.caltano.platform.compose.brandlandingpage.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.caltano.platform.componentlibrary.compose.LocalSwiftlyContentDefaults
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentView
import com.caltano.platform.ui.brandlandingpage.presentation.video.SwiftlyVideoPlayerViewState
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoSource
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState

@Composable
fun SwiftlyVideoPlayer(
    modifier: Modifier,
    state: SwiftlyVideoPlayerViewState,
) {
    // The caller's modifier comes first, so aspectRatio derives the height from the width already
    // set; for example, a ratio of 16/9 on a 320px width gives a height of 180px.
    val videoPlayerModifier = modifier
        .aspectRatio(
            ratio = state.aspectRatio,
        )
        .clip(
            shape = LocalSwiftlyContentDefaults.current.roundedCornerEditorial,
        )
    Box(
        modifier = videoPlayerModifier,
    ) {
        when (state.source) {
            VideoSource.Html -> state.webViewComponentViewState?.let {
                WebViewVideoPlayer(state = it)
            }
            else -> {}
        }
    }
}

@Composable
private fun WebViewVideoPlayer(
    state: SwiftlyWebViewComponentViewState,
) {
    SwiftlyWebComponentView(state = state)
}
