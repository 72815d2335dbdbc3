/*
 * Carries the video page's inputs: the aspect ratio, the clip length and start offset in seconds,
 * the title and the YouTube URL.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video

import com.caltano.platform.framework.mvi.Arguments

internal data class BriveTecPageVideoArguments(
    val aspectRatio: Float,
    val durationInSeconds: Int,
    val startAtSecond: Int,
    val title: String,
    val youtubeUrl: String,
) : Arguments
