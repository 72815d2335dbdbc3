/*
 * Holds the state a camera shutter button is drawn from: its enabled and skeleton flags plus a
 * press callback.
 */
package com.caltano.platform.ui.componentCore.camera

import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyCameraShutterButtonViewState(
    override val id: String = "",
    val isEnabled: Boolean,
    val isSkeleton: Boolean,
    val onPress: () -> Unit,
) : ViewState
