/*
 * Serializable progress bar state holding display texts, a progress value, size and text
 * placement, and deriving its status identifier from progress.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyProgressBarViewState(
    override val id: String = "",
    public val currentProgressText: String,
    public val totalProgressText: String? = null,
    public val progress: Float,
    public val sizeType: SwiftlyProgressBarSizeType,
    public val textPosition: SwiftlyProgressBarTextPosition,
) : ViewState {
    /**
     * A getter with no backing field, so it is recomputed on each read and not serialized; only
     * exactly 1F gives Complete, so 0.999F stays Active.
     */
    public val statusIdentifierViewState: SwiftlyStatusIdentifierViewState
        get() = if (progress == 1F) SwiftlyStatusIdentifierViewState.Complete else SwiftlyStatusIdentifierViewState.Active
}
