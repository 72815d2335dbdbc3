/*
 * Holds a serializable background style for a view, with fill and border colors, border width,
 * rounded corners and radius, defaulting to clear colors and no border width or radius.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Unless an id is passed, each instance gets a fresh random UUID string, so two default-built
 * states are not equal.
 */
@Serializable
data class SwiftlyBackgroundViewState(
    override val id: String = UUID.randomUUID().toString(),
    val backgroundColor: SemanticColor = SemanticColor.Clear,
    val borderColor: SemanticColor = SemanticColor.Clear,
    val borderWidth: BorderWidthStyle = BorderWidthStyle.None,
    val corners: Corners = Corners.All,
    val cornerRadius: CornerRadiusStyle = CornerRadiusStyle.None
) : ViewState
