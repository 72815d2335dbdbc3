package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor

data class `SwiftlyAddressItemStatus$ClosingSoon`(override val text: String = "Closing Soon") :
    SwiftlyAddressItemStatus() {

    /**
     * Text defaults to "Closing Soon", but this colour stays the same whatever text is passed.
     */
    override val color = SemanticColor.AccentsAccent

    // Reports the short status name rather than the JVM class name.
    override fun toString(): String = "ClosingSoon(text=$text)"
}
