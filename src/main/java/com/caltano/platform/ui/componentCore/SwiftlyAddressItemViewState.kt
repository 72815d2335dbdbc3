/*
 * Holds the data for one address list item and, at construction, builds three text view states
 * from it: a bold title, an optional status line, and an address subtitle, all sharing the
 * skeleton flag. Equality, hashing and printing use only the constructor values.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor

class SwiftlyAddressItemViewState(
    override val id: String = "",
    val titleString: String,
    val itemStatus: SwiftlyAddressItemStatus?,
    val addressString: String,
    val onClick: ((String) -> Unit)? = null,
    val style: SwiftlyAddressItemStyle?,
    val skeleton: Boolean = false
) : ViewState {

    /**
     * Built once at construction, so a changed title needs a new instance; skeleton passes through
     * so the text can show as a placeholder.
     */
    val titleTextViewState = SwiftlyTextViewState(
        semanticText = SemanticText.Raw(titleString),
        typography = SemanticTypography.TitleBold,
        semanticColor = SemanticColor.LayoutOnSurface,
        skeleton = skeleton
    )

    /**
     * Null when itemStatus is null; otherwise both its text and its colour come from the status.
     */
    val statusTextViewState = itemStatus?.let {
        SwiftlyTextViewState(
            semanticText = SemanticText.Raw(it.text),
            typography = SemanticTypography.SubtitleMedium,
            semanticColor = it.color,
            skeleton = skeleton
        )
    }

    val addressTextViewState = SwiftlyTextViewState(
        semanticText = SemanticText.Raw(addressString),
        typography = SemanticTypography.SubtitleRegular,
        semanticColor = SemanticColor.LayoutOnSurface,
        skeleton = skeleton
    )

    /**
     * The three text states are left out because they derive from the compared fields; onClick
     * compares by reference, so separate lambda instances make states unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyAddressItemViewState) return false

        if (id != other.id) return false
        if (titleString != other.titleString) return false
        if (itemStatus != other.itemStatus) return false
        if (addressString != other.addressString) return false
        if (onClick != other.onClick) return false
        if (style != other.style) return false
        return skeleton == other.skeleton
    }

    /**
     * Hashes the same fields as equals, with null ones as 0, so equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + titleString.hashCode()
        result = 31 * result + (itemStatus?.hashCode() ?: 0)
        result = 31 * result + addressString.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + skeleton.hashCode()
        return result
    }

    override fun toString(): String {
        return "SwiftlyAddressItemViewState(" +
            "id=$id, " +
            "titleString=$titleString, " +
            "itemStatus=$itemStatus, " +
            "addressString=$addressString, " +
            "onClick=$onClick, " +
            "style=$style, " +
            "skeleton=$skeleton)"
    }
}
