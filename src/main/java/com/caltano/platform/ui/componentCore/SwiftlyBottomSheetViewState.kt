/*
 * Describes a bottom sheet with its ViewState id, an optional title, close button and share sheet,
 * and a dismiss callback that does nothing by default.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyBottomSheetViewState(
    override val id: String,
    val title: String? = null,
    val closeButton: SwiftlyCloseButtonViewState? = null,
    val onDismissRequest: () -> Unit = {},
    val swiftlyShareSheetViewState: SwiftlyShareSheetViewState? = null,
) : ViewState
