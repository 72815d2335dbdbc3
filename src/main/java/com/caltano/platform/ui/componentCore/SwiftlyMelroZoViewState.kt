/*
 * Combines a member card, a list of horizontal list states and optional raw footer text under one
 * id, together with a skeleton flag. Hand-written equality and hashing cover every constructor
 * value, so two states match only when each field matches. The list and card comparisons depend on
 * the nested states' own equals.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText

class SwiftlyMelroZoViewState(
    override val id: String,
    val footerText: SemanticText.Raw?,
    val isSkeleton: Boolean,
    val memberCardViewState: SwiftlyMemberCardViewState,
    val horizontalListViewStates: List<SwiftlyHorizontalListViewState>,
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyMelroZoViewState) return false
        if (id != other.id) return false
        if (footerText != other.footerText) return false
        if (isSkeleton != other.isSkeleton) return false
        if (memberCardViewState != other.memberCardViewState) return false
        if (horizontalListViewStates != other.horizontalListViewStates) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null footer adds 0 to the hash, which agrees with equals treating two null footers as
        // equal.
        result = 31 * result + (footerText?.hashCode() ?: 0)
        result = 31 * result + isSkeleton.hashCode()
        result = 31 * result + memberCardViewState.hashCode()
        result = 31 * result + horizontalListViewStates.hashCode()
        return result
    }

    override fun toString(): String {
        return "SwiftlyMelroZoViewState(id=$id, footerText=$footerText, isSkeleton=$isSkeleton, memberCardViewState=$memberCardViewState, horizontalListViewStates=$horizontalListViewStates)"
    }
}
