/*
 * Holds an aisle's label text together with its icon as one value.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * SemanticIcon must also be serializable for this class to compile.
 */
@Serializable
data class AisleData(
    val aisleLabel: String,
    val aisleIcon: SemanticIcon,
)
