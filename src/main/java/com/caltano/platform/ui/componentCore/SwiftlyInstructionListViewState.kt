package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Numbered instructions under an optional headline, as in a help sheet.
 */
@Serializable
data class SwiftlyInstructionListViewState(
    override val id: String = "",
    val headlineViewState: SwiftlyHeadlineViewState? = null,
    val instructionViewStates: List<SwiftlyInstructionViewState>,
) : ViewState
