/*
 * Renders a brand landing page video as a horizontally padded, full-width SwiftlyVideoPlayer whose
 * visibility is reported through the callback in the page state. The two view states have separate
 * jobs: state supplies the visibility percentage and callback, while videoState drives the player
 * itself.
 */
package com.caltano.platform.compose.brandlandingpage.video

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.util.LocalSwiftlyStickyHeader
import com.caltano.platform.componentlibrary.compose.util.onVisibilityChanged
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoViewState
import com.caltano.platform.ui.brandlandingpage.presentation.video.SwiftlyVideoPlayerViewState

@Composable
internal fun BriveTecPageVideo(
    modifier: Modifier = Modifier,
    state: BriveTecPageVideoViewState,
    videoState: SwiftlyVideoPlayerViewState,
) {
    // Padding comes before fillMaxWidth, so the player fills only the width left inside the
    // horizontal padding, and the visibility tracking measures that inner area.
    SwiftlyVideoPlayer(
        modifier = modifier
            .padding(horizontal = SwiftlySpacing.horizontalPadding)
            .fillMaxWidth()
            // Tracks how much of the player is visible below the sticky header
            .onVisibilityChanged(state.visibilityPercentage, LocalSwiftlyStickyHeader.current.sizeInPx, state.onVisibilityChanged),
        state = videoState,
    )
}
