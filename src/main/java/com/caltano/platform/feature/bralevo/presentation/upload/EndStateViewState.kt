/*
 * Serializable upload end-state pairing a success flag with a semantic icon, compared by value as
 * a data class.
 */
package com.caltano.platform.feature.bralevo.presentation.upload

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

@Serializable
data class EndStateViewState(
    val isSuccess: Boolean,
    val icon: SemanticIcon,
)
