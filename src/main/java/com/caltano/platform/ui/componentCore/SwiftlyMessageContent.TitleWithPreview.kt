package com.caltano.platform.ui.componentCore

/**
 * Equal only when both title and preview match.
 */
data class TitleWithPreview(
    val title: String,
    val preview: String,
) : SwiftlyMessageContent() {

}
