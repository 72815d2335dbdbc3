/*
 * Model state combining the framework's common and children state with the player's aspect ratio,
 * source, error flag and the latest web view child state.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState

public data class VideoPlayerModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    public val aspectRatio: Float,
    public val hasError: Boolean,
    public val source: VideoSourceDetails,
    public val swiftlyWebViewComponentViewState: SwiftlyWebViewComponentViewState?
) : CompositeStateCommon {
    /**
     * Lets the composite framework replace only the common and children parts while keeping the
     * player fields unchanged.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState
    ): VideoPlayerModelState = copy(commonState = common, childrenViewState = childrenViewState)
}
