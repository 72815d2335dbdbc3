/*
 * Serializable view state carrying a required text and an optional id.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
public data class SwiftlyRefineOrderingMethodViewState(
    override val id: String = "",
    public val text: String,
) : ViewState
