package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor

/**
 * Opening status shown on an address item: its text and the colour it is drawn in.
 */
sealed class SwiftlyAddressItemStatus {
    abstract val text: String
    abstract val color: SemanticColor

    data class Open(override val text: String) : SwiftlyAddressItemStatus() {
        /**
         * Fixed per status and not a constructor value, so equality ignores it.
         */
        override val color = SemanticColor.AdditionalSuccess

        // Reports the short status name rather than the JVM class name.
        override fun toString(): String = "Open(text=$text)"
    }

    data class Closed(override val text: String) :
        SwiftlyAddressItemStatus() {

        /**
         * Fixed per status and declared outside the constructor, so equality compares text only.
         */
        override val color = SemanticColor.AdditionalFail

        // Reports the short status name rather than the JVM class name.
        override fun toString(): String = "Closed(text=$text)"
    }

    data class ClosingSoon(override val text: String = "Closing Soon") :
        SwiftlyAddressItemStatus() {

        /**
         * Text defaults to "Closing Soon", but this colour stays the same whatever text is passed.
         */
        override val color = SemanticColor.AccentsAccent

        // Reports the short status name rather than the JVM class name.
        override fun toString(): String = "ClosingSoon(text=$text)"
    }
}
