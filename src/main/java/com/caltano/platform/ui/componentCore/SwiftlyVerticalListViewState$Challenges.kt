package com.caltano.platform.ui.componentCore

import java.util.AbstractList

data class `SwiftlyVerticalListViewState$Challenges`(
    override val headlineViewState: SwiftlyHeadlineViewState?,
    val challengeCardViewStates: AbstractList<*>,
    override val isSkeleton: Boolean = false
) : SwiftlyVerticalListViewState() {
    override val id = ""
    override val layoutStyle = SwiftlyVerticalListLayoutStyle.List

    /**
     * Leaves out layoutStyle, which is always List here; id is always the empty string.
     */
    override fun toString(): String =
        "Challenges(id=" + id + ", headlineViewState=" + headlineViewState +
            ", challengeCardViewStates=" + challengeCardViewStates + ", isSkeleton=" + isSkeleton + ")"
}
