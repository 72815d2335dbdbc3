/*
 * Holds what a camera action button shows, with two text lines, enabled and skeleton flags, and a
 * callback run on press.
 */
package com.caltano.platform.ui.componentCore.camera

import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyCameraActionButtonViewState(
    override val id: String = "",
    val primaryText: String,
    val secondaryText: String,
    val isEnabled: Boolean,
    val isSkeleton: Boolean,
    val onPress: () -> Unit,
) : ViewState
