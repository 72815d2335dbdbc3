/*
 * Holds a select control's label text, style, checked flag and callback for checked changes.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Overrides the id required by ViewState and gives it a default, so callers may omit it.
 */
@Serializable
data class SwiftlySelectViewState(
    override val id: String = "",
    val text: String,
    val style: SwiftlySelectStyle,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit
) : ViewState
