/*
 * Serializable view state for an icon, carrying its typography and foreground color, with an id
 * from the ViewState interface.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Each construction without an id draws a new random UUID, so otherwise-equal states compare
 * unequal; copy() keeps the id.
 */
@Serializable
data class SwiftlyIconViewState(
    override val id: String = UUID.randomUUID().toString(),
    val icon: SemanticIcon,
    val typography: SemanticTypography,
    val foregroundColor: SemanticColor,
): ViewState
