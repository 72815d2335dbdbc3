package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor

data class `SwiftlyAddressItemStatus$Open`(override val text: String) : SwiftlyAddressItemStatus() {
    /**
     * Fixed per status and not a constructor value, so equality ignores it.
     */
    override val color = SemanticColor.AdditionalSuccess

    // Reports the short status name rather than the JVM class name.
    override fun toString(): String = "Open(text=$text)"
}
