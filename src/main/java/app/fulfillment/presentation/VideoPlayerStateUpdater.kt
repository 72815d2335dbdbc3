/*
 * Returns a copy of a video player state with hasError set to autoPlay and the web view state
 * taken from webViewState.viewState. Both values are fixed at construction, and all other fields
 * are kept.
 */
package app.fulfillment.presentation

import com.caltano.platform.feature.webview.presentation.WebViewComponentViewState
import com.caltano.platform.ui.brandlandingpage.presentation.video.VideoPlayerModelState

public class VideoPlayerStateUpdater(
  public val autoPlay: Boolean,
  public val webViewState: WebViewComponentViewState
) : Function1<@ParameterName(name = "it") VideoPlayerModelState, VideoPlayerModelState> {
    public override operator fun invoke(it: VideoPlayerModelState): VideoPlayerModelState =
            it.copy(hasError = autoPlay, swiftlyWebViewComponentViewState = webViewState.viewState)
}
