package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * What the system share sheet shares: a text, an image or a link, with the title of its preview,
 * how the share entry is labelled and what a tap on it does.
 */
@Serializable
sealed class SwiftlyShareSheetViewState : ViewState {
    abstract val previewTitle: String?
    abstract val labelStyle: SwiftlyShareSheetLabelStyle?
    abstract val onShareTap: () -> Unit

    @Serializable
    data class SharedText(
        override val id: String = "",
        override val previewTitle: String?,
        val text: String,
        val previewImage: SwiftlyImageSource? = null,
        override val labelStyle: SwiftlyShareSheetLabelStyle? = null,
        override val onShareTap: () -> Unit = {},
    ) : SwiftlyShareSheetViewState()

    @Serializable
    data class SharedImage(
        override val id: String = "",
        override val previewTitle: String?,
        val image: SwiftlyImageSource,
        override val labelStyle: SwiftlyShareSheetLabelStyle? = null,
        override val onShareTap: () -> Unit = {},
    ) : SwiftlyShareSheetViewState()

    @Serializable
    data class SharedLink(
        override val id: String = "",
        val url: String,
        override val previewTitle: String?,
        val image: SwiftlyImageSource.Semantic,
        override val labelStyle: SwiftlyShareSheetLabelStyle? = null,
        override val onShareTap: () -> Unit = {},
    ) : SwiftlyShareSheetViewState()
}
