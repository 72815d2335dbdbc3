package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each subclass is encoded with a type discriminator that names it.
 */
@Serializable
sealed class SwiftlyHeadlineViewState {

    @Serializable
    data class WithFilterChip(
        val id: String = "",
        val title: SemanticText,
        val subHeadline: SemanticText? = null,
        val iconLeading: SemanticIcon? = null,
        val chipState: SwiftlyFilterChipViewState,
        val tapAction: @Contextual ((String) -> Unit)? = null,
        val leadingIcon: SwiftlyIconViewState? = null
    ) : SwiftlyHeadlineViewState()

    @Serializable
    data class ViewAll(
        val id: String = "",
        val title: SemanticText,
        val subHeadline: SemanticText? = null,
        val tapAction: @Contextual ((String) -> Unit)? = null,
        val leadingIcon: SwiftlyIconViewState? = null
    ) : SwiftlyHeadlineViewState()
}
