/*
 * Describes a segmented control's state: its segments, the selected segment's id, a skeleton flag,
 * and a callback that receives the tapped segment's id.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlySegmentedControlViewState(
    override val id: String = "",
    public val segments: List<SwiftlySegmentViewState>,
    public val selectedSegmentId: String,
    public val skeleton: Boolean,
    public val onTapped: @Polymorphic (segmentId: String) -> Unit,
) : ViewState
