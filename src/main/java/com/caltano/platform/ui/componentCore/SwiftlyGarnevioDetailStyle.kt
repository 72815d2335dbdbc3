package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText

/**
 * The detail lines under a Garnevio's title: plain info lines, or a label followed by an expiry
 * warning.
 */
sealed class SwiftlyGarnevioDetailStyle {
    data class Info(val lines: List<SemanticText>) : SwiftlyGarnevioDetailStyle()

    data class Expiry(val label: SemanticText, val warning: SemanticText) : SwiftlyGarnevioDetailStyle()
}
