/*
 * Models a location row built from its text, a status tag label and an optional click callback
 * that receives the row id. The text view state is built once, with its own random id. The tag and
 * tap action are rebuilt on each read.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.color.SemanticColor
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyLocationRowViewState(
    override val id: String = UUID.randomUUID().toString(),
    private val rowSemanticText: SemanticText,
    public val statusTagText: String,
    private val onClick: ((String) -> Unit)? = null
) : ViewState {

    /**
     * Wraps the plain string in SemanticText.Raw and delegates to the primary constructor.
     */
    @Deprecated("Consider migrating to the new constructor.")
    public constructor(id: String = UUID.randomUUID().toString(), rowText: String, statusTagText: String, onClick: ((String) -> Unit)? = null) : this(id, SemanticText.Raw(rowText), statusTagText, onClick)

    val rowTextViewState: SwiftlyTextViewState = SwiftlyTextViewState(
        id = UUID.randomUUID().toString(),
        semanticText = rowSemanticText,
        typography = SemanticTypography.TitleMedium,
        color = SemanticColor.LayoutOnSurface
    )

    val statusTag: SwiftlyStatusTagViewState
        get() = SwiftlyStatusTagViewState.Default(text = statusTagText)

    /**
     * Null when no callback is given; otherwise a no-argument action that passes this row's id.
     */
    val tapAction: (() -> Unit)?
        get() = onClick?.let { { onClick(id) } }
}
