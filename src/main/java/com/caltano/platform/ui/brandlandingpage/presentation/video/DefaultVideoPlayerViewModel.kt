/*
 * Drives a video player that lives inside a web view child view model. On attach it registers the
 * web view component as a dynamic child and mirrors each of the child's view state emissions into
 * its own model state, as an error flag plus Errored or ErrorGone external events whenever that
 * flag flips. mapViewState exposes the aspect ratio, the source kind and the child's state, with
 * pause and play callbacks that loop back through onIntent. handleIntent then forwards those
 * intents to the child as JavaScript to run, which only happens once attach has stored an Html
 * source.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.feature.webview.presentation.WebViewComponentArguments
import com.caltano.platform.feature.webview.presentation.WebViewComponentIntent
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.WebViewComponentViewState
import com.caltano.platform.feature.webview.presentation.WebViewSource
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.ui.componentCore.NativeBrowserConfig
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Has no static children; its only child, the web view view model, is added at attach time with
 * explicit arguments.
 */
public class DefaultVideoPlayerViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val webViewComponentViewModel: WebViewComponentViewModel
) : CompositeViewModel<VideoPlayerModelState, VideoPlayerArguments, VideoPlayerIntent, VideoPlayerViewState, VideoPlayerExternalEvent>(
    children = emptyList(),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = VideoPlayerModelStateFactory()
), VideoPlayerViewModel {

    override fun mapViewState(currentState: VideoPlayerModelState): VideoPlayerViewState {
        // Only the kind of source reaches the view state; the Html value and its commands stay in
        // model state.
        val videoSource = when (currentState.source) {
            is VideoSourceDetails.Html -> VideoSource.Html
            is VideoSourceDetails.Uri -> VideoSource.Uri
        }

        // The callbacks are method references, so a UI tap enters the intent pipeline rather than
        // touching the web view directly.
        return VideoPlayerViewState(
            commonViewState = mapCommonState(currentState, viewModelDependencies.stringProvider),
            errored = currentState.hasError,
            swiftlyVideoPlayerViewState = SwiftlyVideoPlayerViewState(
                aspectRatio = currentState.aspectRatio,
                source = videoSource,
                webViewComponentViewState = currentState.swiftlyWebViewComponentViewState,
                onPause = ::onPause,
                onPlay = ::onPlay
            )
        )
    }

    override fun onAttached(args: VideoPlayerArguments) {
        // The base attach runs first: it cancels what earlier attaches launched.
        super.onAttached(args)

        // The web view loads the raw Html string from the arguments, and Html is the only source
        // type the arguments allow.
        addDynamicChildViewModel(
            webViewComponentViewModel,
            WebViewComponentArguments(
                source = WebViewSource.Html(args.source.value),
                nativeBrowserConfig = NativeBrowserConfig(),
                title = ""
            )
        )

        // Each emission of the child's state is mirrored into model state for as long as this
        // attach's scope lives.
        launchAttached {
            webViewComponentViewModel.viewStateFlow.collect { viewState: WebViewComponentViewState ->
                // Events must be transformed into State for our video player
                val errored = viewState.viewState.error != null
                // The stored flag must be compared before updateState below, because afterwards
                // both would match and no transition would be seen. Example: stored false and an
                // error present sends Errored and the flag becomes true; a second erroring
                // emission then sends nothing.
                if (!modelState.hasError && errored) {
                    handleExternalEvent(VideoPlayerExternalEvent.Errored)
                } else if (!errored && modelState.hasError) {
                    handleExternalEvent(VideoPlayerExternalEvent.ErrorGone)
                }

                // The child's inner view state is stored even when it carries an error, so the
                // view can still render it.
                updateState {
                    it.copy(
                        hasError = errored,
                        swiftlyWebViewComponentViewState = viewState.viewState
                    )
                }
            }
        }

        // Aspect ratio and source come from the arguments.
        updateState { it.copy(aspectRatio = args.aspectRatio, source = args.source) }
    }

    /**
     * Child events are not forwarded; errors reach the parent only through the state-derived
     * events above.
     */
    override fun handleChildExternalEvent(
        externalEvent: ExternalEvent
    ) {
        // no-op, intentional
    }

    override fun getChildArguments(
        child: MviViewModel<*, *, *, *>,
        args: VideoPlayerArguments
    ): Arguments? {
        // The static children list is empty, so no child is expected to ask here; any call throws
        // with the child named.
        throw IllegalArgumentException("Unknown child $child")
    }

    private fun onPause() {
        onIntent(VideoPlayerIntent.OnPause)
    }

    private fun onPlay() {
        onIntent(VideoPlayerIntent.OnPlay)
    }

    /**
     * Pause and play become JavaScript calls run by the web view child; when the current source is
     * not Html, such as Uri, the intent is dropped.
     */
    override suspend fun handleIntent(modelState: VideoPlayerModelState, intent: VideoPlayerIntent) {
        val source = (this.modelState.source as? VideoSourceDetails.Html) ?: return

        when(intent) {
            VideoPlayerIntent.OnPause -> {
                webViewComponentViewModel.onIntent(WebViewComponentIntent.OnRunJSScript(
                    jsScript = source.onPauseCommand
                ))
            }
            VideoPlayerIntent.OnPlay -> {
                webViewComponentViewModel.onIntent(WebViewComponentIntent.OnRunJSScript(
                    jsScript = source.onPlayCommand
                ))
            }
        }
    }
}
