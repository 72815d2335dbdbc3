/*
 * Describes an empty-list state with an optional title, a subtitle, an image, a bottom button
 * state and an optional button action.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyListEmptyStateViewState(
    override val id: String = "",
    val title: String?,
    val subtitle: String,
    val imageViewState: SwiftlyFullWidthImageViewState,
    val bottomCtaState: SwiftlyButtonViewState,
    val bottomCtaAction: (() -> Unit)?,
) : ViewState
