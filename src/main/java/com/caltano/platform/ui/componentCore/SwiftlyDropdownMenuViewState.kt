/*
 * Holds a dropdown menu's state as a ViewState: whether it is open, its items and a dismiss
 * callback.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable data class SwiftlyDropdownMenuViewState(
    override val id: String = "",
    val expanded: Boolean,
    val onDismissRequest: () -> Unit,
    val items: List<DropdownMenuItem>,
) : ViewState
