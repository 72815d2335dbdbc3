package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor

data class `SwiftlyAddressItemStatus$Closed`(override val text: String) :
    SwiftlyAddressItemStatus() {

    /**
     * Fixed per status and declared outside the constructor, so equality compares text only.
     */
    override val color = SemanticColor.AdditionalFail

    // Reports the short status name rather than the JVM class name.
    override fun toString(): String = "Closed(text=$text)"
}
