/*
 * Holds what a page indicator shows: optional previous and next icons and a text label, plus tap
 * callbacks that do nothing unless the caller supplies them.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyPageIndicatorViewState(
    override val id: String = "",
    val previousButtonIcon: SemanticIcon?,
    val nextButtonIcon: SemanticIcon?,
    val pageIndicatorText: String,
    val onPreviousTap: () -> Unit = {},
    val onNextTap: () -> Unit = {},
) : ViewState
