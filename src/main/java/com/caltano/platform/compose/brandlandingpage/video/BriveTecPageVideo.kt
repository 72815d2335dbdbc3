package com.caltano.platform.compose.brandlandingpage.video

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.util.LocalSwiftlyStickyHeader
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoViewState
import com.caltano.platform.ui.brandlandingpage.presentation.video.SwiftlyVideoPlayerViewState
import visibility.VideoVisibilityHandler
import visibility.VisibilityTrackingCallback

@Composable
fun BriveTecPageVideo(
    modifier: Modifier = Modifier,
    state: BriveTecPageVideoViewState,
    videoState: SwiftlyVideoPlayerViewState,
) {
    val idle = remember {
        mutableStateOf(false)
    }
    SwiftlyVideoPlayer(
        modifier = modifier
            .padding(horizontal = SwiftlySpacing.horizontalPadding)
            .fillMaxWidth()
            .onGloballyPositioned(
                // Tracks how much of the player is visible below the sticky header
                VisibilityTrackingCallback(
                    state.visibilityPercentage,
                    LocalSwiftlyStickyHeader.current.height,
                    remember(state) { VideoVisibilityHandler(0, state, idle) },
                ),
            ),
        state = videoState,
    )
}
