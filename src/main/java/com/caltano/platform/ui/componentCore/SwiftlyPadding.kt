/*
 * Describes serializable per-edge padding, each edge a SemanticSpacing that defaults to Zero.
 */
package com.caltano.platform.ui.componentCore

import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Omitting id gives a random UUID, so paddings with equal edges still compare unequal.
 */
@Serializable
data class SwiftlyPadding(
    val id: String = UUID.randomUUID().toString(),
    val top: SemanticSpacing = SemanticSpacing.Zero,
    val leading: SemanticSpacing = SemanticSpacing.Zero,
    val bottom: SemanticSpacing = SemanticSpacing.Zero,
    val trailing: SemanticSpacing = SemanticSpacing.Zero,
)
