/*
 * Serializable state for one icon button: its icon, an enabled flag and a press callback.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyIconButtonViewState(
    override val id: String = "",
    val icon: SemanticIcon,
    val isEnabled: Boolean,
    @Polymorphic val onPress: () -> Unit,
) : ViewState
