/*
 * Attach inputs for the player; the source type is fixed to Html, so a Uri source cannot be passed
 * in.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.framework.mvi.Arguments

public data class VideoPlayerArguments(
    public val aspectRatio: Float,
    public val source: VideoSourceDetails.Html
) : Arguments
