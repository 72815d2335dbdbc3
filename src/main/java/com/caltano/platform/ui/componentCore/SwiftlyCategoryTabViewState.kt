/*
 * Holds one picker tab's id and display text, with equality, hashing and string form all built
 * from both fields.
 */
package com.caltano.platform.ui.componentCore

class SwiftlyCategoryTabViewState(
    override val id: String,
    val text: String,
) : ViewState {
    override fun toString(): String = "SwiftlyCategoryTabViewState(id=$id, text=$text)"

    override fun equals(
        other: Any?,
    ): Boolean {
        if (this === other) return true
        if (other !is SwiftlyCategoryTabViewState) return false
        if (id != other.id) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds in each field's hash with the multiplier 31, so two tabs with equal id and text
        // always hash alike.
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }
}
