package com.caltano.platform.ui.componentCore

/**
 * What a message row shows: its preview, its title, or both.
 */
sealed class SwiftlyMessageContent {
    /**
     * Data class, so equality and hashing depend on preview alone.
     */
    data class Preview(val preview: String) : SwiftlyMessageContent() {

    }

    /**
     * Data class, so equality and hashing depend on title alone.
     */
    data class Title(val title: String) : SwiftlyMessageContent() {

    }

    /**
     * Equal only when both title and preview match.
     */
    data class TitleWithPreview(
        val title: String,
        val preview: String,
    ) : SwiftlyMessageContent() {

    }
}
