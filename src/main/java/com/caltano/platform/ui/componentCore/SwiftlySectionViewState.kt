/*
 * Describes a list section as serializable state, with rows plus optional header and footer text
 * that are turned into styled text view states at construction. Deprecated string properties and a
 * string-based constructor map onto the semantic-text fields.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.rawValue
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlySectionViewState(
    override val id: String = "",
    private val headerSemanticText: SemanticText? = null,
    private val footerSemanticText: SemanticText? = null,
    val rows: List<SwiftlyRowViewState>,
    val footerAlignment: FooterAlignment = FooterAlignment.Start,
) : ViewState {
    /**
     * Computed once from the semantic text and null when no header was given.
     */
    @Deprecated("Use headerSemanticText instead")
    val headerText: String? = headerSemanticText?.rawValue()

    @Deprecated("Use footerSemanticText instead")
    val footText: String? = footerSemanticText?.rawValue()

    @Deprecated("Use rows instead")
    val sections: List<SwiftlyRowViewState> = rows

    /**
     * Built only when a header is given. The random UUID gives each instance a different id, but
     * equals and hashCode ignore body properties, so equality still depends only on the
     * constructor fields.
     */
    val headerTextViewState: SwiftlyTextViewState? = headerSemanticText?.let {
        SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = headerSemanticText,
            typography = SemanticTypography.CaptionRegularCapitalized,
            semanticColor = SemanticColor.LayoutOnSurface
        )
    }
    /**
     * Same as the header but uses CaptionRegular, so the footer is not capitalized.
     */
    val footerTextViewState: SwiftlyTextViewState? = footerSemanticText?.let {
        SwiftlyTextViewState(
            id = UUID.randomUUID().toString(),
            semanticText = footerSemanticText,
            typography = SemanticTypography.CaptionRegular,
            semanticColor = SemanticColor.LayoutOnSurface
        )
    }

    @Serializable
    public sealed class FooterAlignment {
        @Serializable
        public data object Start : FooterAlignment()

        @Serializable
        public data object Center : FooterAlignment()

        @Serializable
        public data object End : FooterAlignment()
    }

    /**
     * Plain strings are wrapped in SemanticText.Raw and sections becomes rows; a null string stays
     * null, so no header or footer view state is created.
     */
    @Deprecated("Use the SemanticText constructor instead")
    constructor(
        id: String = "",
        headerText: String? = null,
        footText: String? = null,
        sections: List<SwiftlyRowViewState>,
        footerAlignment: FooterAlignment = FooterAlignment.Start,
    ) : this(
        id = id,
        headerSemanticText = headerText?.let { SemanticText.Raw(it) },
        footerSemanticText = footText?.let { SemanticText.Raw(it) },
        rows = sections,
        footerAlignment = footerAlignment
    )
}
