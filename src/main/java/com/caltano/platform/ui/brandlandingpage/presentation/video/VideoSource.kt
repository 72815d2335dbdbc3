package com.caltano.platform.ui.brandlandingpage.presentation.video

/**
 * How the video player shows a video: an HTML page in a web view, or a media URI.
 */
enum class VideoSource {
    Html,
    Uri,
}
