package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon

/**
 * Texts laid out in a table of [columns] columns, under an optional headline with an icon, with
 * the given spacing before and after each column.
 */
data class SwiftlyTextTableViewState(
    val headlineId: String,
    val headlineText: SemanticText?,
    val headlineIcon: SemanticIcon?,
    val texts: List<SemanticText>,
    val columns: Int = 2,
    val startSpacing: SpacingStyle = SpacingStyle.SmallSpacing,
    val endSpacing: SpacingStyle = SpacingStyle.LargeSpacing,
) : ViewState {
    override val id: String get() = headlineId
}
