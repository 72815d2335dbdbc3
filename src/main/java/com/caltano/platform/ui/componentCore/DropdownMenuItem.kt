/*
 * Dropdown entries form a sealed, serializable class. The two clickable kinds hold an optional
 * icon, text and a click handler, and their colours come from getters rather than constructor
 * fields.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * An entry of a dropdown menu: a plain item, a destructive one drawn in the fail colour, or a
 * divider.
 */
@Serializable
sealed class DropdownMenuItem {
    /**
     * Each subclass sets this to an empty string when the caller gives no id.
     */
    abstract val id: String

    @Serializable
    data class None(
        override val id: String = "",
        val icon: SemanticIcon? = null,
        val text: String,
        val onClick: () -> Unit,
    ) : DropdownMenuItem() {
        /**
         * Computed on each read and not serialized, because the property has no backing field.
         */
        val iconColor: SemanticColor get() = SemanticColor.LayoutOnSurface
        val textColor: SemanticColor get() = SemanticColor.LayoutOnSurface
    }

    @Serializable
    data class Destructive(
        override val id: String = "",
        val icon: SemanticIcon? = null,
        val text: String,
        val onClick: () -> Unit,
    ) : DropdownMenuItem() {
        /**
         * The same fail colour on both icon and text is what sets a destructive entry apart from
         * None.
         */
        val iconColor: SemanticColor get() = SemanticColor.AdditionalFail
        val textColor: SemanticColor get() = SemanticColor.AdditionalFail
    }

    /**
     * A divider holds only an id, with no text, icon or click handler.
     */
    @Serializable
    data class DividerItem(override val id: String = "") : DropdownMenuItem()
}
