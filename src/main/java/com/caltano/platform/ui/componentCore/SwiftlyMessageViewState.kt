package com.caltano.platform.ui.componentCore

/**
 * Data representation of message.
 * [skeleton], placeholder for loading/skeleton layout
 */
data class SwiftlyMessageViewState(
    override val id: String = "",
    val content: SwiftlyMessageContent,
    val receivedDate: String,
    val style: SwiftlyMessageStyle,
    val skeleton: Boolean = false,
    val onMessageClicked: (id: String) -> Unit,
) : ViewState
