/*
 * Acts as a composite view model that owns a single video player child and feeds it a generated
 * HTML page embedding the YouTube IFrame player. getChildArguments builds that page from the page
 * arguments. The model state keeps the aspect ratio and an error flag that the child's external
 * events set and clear. The view reports visibility through a callback that becomes play or pause
 * intents, and handleIntent forwards those intents to the child player.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewState
import com.caltano.platform.framework.mvi.composite.CompositeViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * videoPlayerViewModel is the only entry in children and is also the key matched in
 * getChildArguments, so the same instance has to serve both roles.
 */
internal class DefaultBriveTecPageVideoViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
    private val videoPlayerViewModel: VideoPlayerViewModel,
) : CompositeViewModel<BriveTecPageVideoModelState, BriveTecPageVideoArguments, BriveTecPageVideoIntent, BriveTecPageVideoViewState, ExternalEvent>(
    children = listOf(
        videoPlayerViewModel,
    ),
    singleThreadDispatcher = singleThreadDispatcher,
    dependencies = viewModelDependencies,
    modelStateFactory = BriveTecPageVideoModelStateFactory(),
),
    BriveTecPageVideoViewModel {

    /**
     * Any child other than videoPlayerViewModel makes this throw IllegalArgumentException.
     */
    override fun getChildArguments(child: MviViewModel<*, *, *, *>, args: BriveTecPageVideoArguments): Arguments {
        val segments = args.youtubeUrl.split("/")
        // The id is placed into script string literals, so all but letters, digits, '-' and '_' is \u-escaped.
        val videoId = segments.last().map { c -> if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '-' || c == '_') "$c" else "\\u" + c.code.toString(16).padStart(4, '0') }.joinToString("")

        return when (child) {
            videoPlayerViewModel -> {
                // The player's end is an absolute position in the video, so a start of 10 and a
                // duration of 30 give an end of 40.
                val endAtSecond = args.durationInSeconds + args.startAtSecond
                val startAtSecond = args.startAtSecond
                // The title is placed into markup, so markup characters are escaped.
                val title = args.title
                    .replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                // The page loads the IFrame API, which then calls onYouTubeIframeAPIReady to build
                // a muted, inline player that fills the page. Once the player is ready, it starts
                // playback and posts 'ready' through SwiftlyHandler. SwiftlyHandler is not defined
                // in the page, so the host has to supply it. 'loop' repeats a single video only
                // when 'playlist' names that same id.
                val videoHtml = """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="UTF-8" />
            <title>$title</title>
        </head>
        <body style="height: 100vh;margin: 0 !important;padding: 0 !important;">
            <!-- 1. The <iframe> (and video player) will replace this <div> tag. -->
            <div id="swiftly_video_player"></div>

            <script>
              // 2. This code loads the IFrame Player API code asynchronously.
              var tag = document.createElement('script');

              tag.src = "https://www.youtube.com/iframe_api";
              var firstScriptTag = document.getElementsByTagName('script')[0];
              firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);

              // 3. This function creates an <iframe> (and YouTube player)
              //    after the API code downloads.
              var swiftlyVideoPlayer;
              function onYouTubeIframeAPIReady() {
                swiftlyVideoPlayer = new YT.Player('swiftly_video_player', {
                  height: '100%',
                  width: '100%',
                  videoId: '$videoId',
                  playerVars: {
                    'autoplay': 0,
                    'color': 'white',
                    'enablejsapi': 1,
                    'end': $endAtSecond,
                    'loop': 1,
                    'mute': 1,
                    'playlist': '$videoId',
                    'playsinline': 1,
                    'rel': 0,
                    'start': $startAtSecond
                  },
                  events: {
                    'onReady': onPlayerReady
                  }
                });
              }

              function onPlayerReady(event) {
                event.target.playVideo();
                SwiftlyHandler.postMessage('ready');
              }
            </script>
          </body>
        </html>
    """.trimIndent()

                VideoPlayerArguments(
                    aspectRatio = args.aspectRatio,
                    source = VideoSourceDetails.Html(
                        videoHtml,
                    ),
                )
            }
            else -> throw IllegalArgumentException("Unknown child view model: $child")
        }
    }

    /**
     * Only the two error events change state. ErrorGone clears hasErrored and Errored sets it, and
     * mapViewState passes that flag on to the view.
     */
    override fun handleChildExternalEvent(externalEvent: ExternalEvent) {
        when (externalEvent) {
            is VideoPlayerExternalEvent.ErrorGone -> {
                updateState {
                    this.copy(hasErrored = false)
                }
            }

            is VideoPlayerExternalEvent.Errored -> {
                updateState {
                    this.copy(hasErrored = true)
                }
            }
        }
    }

    /**
     * Each intent is forwarded to the child as the matching player intent; this model's own state
     * is left unchanged.
     */
    override suspend fun handleIntent(state: BriveTecPageVideoModelState, intent: BriveTecPageVideoIntent) {
        when (intent) {
            is BriveTecPageVideoIntent.OnPause -> {
                videoPlayerViewModel.onIntent(intent = VideoPlayerIntent.OnPause)
            }
            is BriveTecPageVideoIntent.OnPlay -> {
                videoPlayerViewModel.onIntent(intent = VideoPlayerIntent.OnPlay)
            }
        }
    }

    override fun mapViewState(
        currentState: BriveTecPageVideoModelState,
    ): BriveTecPageVideoViewState {
        // onVisibilityChanged is passed as a bound reference, so every view state carries a
        // callback into this instance.
        return BriveTecPageVideoViewState(
            aspectRatio = currentState.aspectRatio,
            onVisibilityChanged = ::onVisibilityChanged,
            hasErrored = currentState.hasErrored,
            visibilityPercentage = currentState.visibilityPercentage,
        )
    }

    /**
     * After the base attach, the aspect ratio from the arguments is copied into model state so
     * that mapViewState can expose it.
     */
    override fun onAttached(args: BriveTecPageVideoArguments) {
        super.onAttached(args)

        updateState {
            copy(
                aspectRatio = args.aspectRatio,
            )
        }
    }

    /**
     * Visible maps to OnPlay and hidden maps to OnPause; both go through onIntent to handleIntent
     * and then to the player.
     */
    private fun onVisibilityChanged(visible: Boolean) {
        when (visible) {
            true -> onIntent(
                intent = BriveTecPageVideoIntent.OnPlay,
            )
            false -> onIntent(
                intent = BriveTecPageVideoIntent.OnPause,
            )
        }
    }
}
