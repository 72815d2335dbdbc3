/*
 * Maps each serializable cashback history row style to a semantic color: Negative to
 * AdditionalFail, Neutral to AccentsNeutral, Positive to AdditionalSuccess.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable

@Serializable
enum class SwiftlyCashbackHistoryRowStyle {
    Negative,
    Neutral,
    Positive;

    val color: SemanticColor
        get() = when (this) {
            Negative -> SemanticColor.AdditionalFail
            Neutral -> SemanticColor.AccentsNeutral
            Positive -> SemanticColor.AdditionalSuccess
        }
}
