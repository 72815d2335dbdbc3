package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.ViewStateCommon

/** A video played in a web view: play and pause run the page's scripts. */
interface VideoPlayerViewModel :
    MviViewModel<VideoPlayerArguments, VideoPlayerIntent, VideoPlayerViewState, VideoPlayerExternalEvent>

sealed class VideoPlayerIntent : Intent {
    data object OnPlay : VideoPlayerIntent()

    data object OnPause : VideoPlayerIntent()
}

/** Sent when the web view starts or stops showing an error. */
sealed class VideoPlayerExternalEvent : ExternalEvent {
    data object Errored : VideoPlayerExternalEvent()

    data object ErrorGone : VideoPlayerExternalEvent()
}

data class VideoPlayerViewState(
    override val commonViewState: CommonViewState,
    val errored: Boolean,
    val swiftlyVideoPlayerViewState: SwiftlyVideoPlayerViewState,
) : ViewStateCommon<VideoPlayerViewState>

/** No video until the arguments come. */
internal class VideoPlayerModelStateFactory : ModelStateFactory {
    override fun initialModelState() = VideoPlayerModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        aspectRatio = 2f,
        hasError = false,
        source = VideoSourceDetails.Uri(),
        swiftlyWebViewComponentViewState = null,
    )
}
