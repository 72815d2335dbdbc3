/*
 * Carries the text of one camera tip as a serializable view state.
 */
package com.caltano.platform.ui.componentCore.camera

import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyCameraTipViewState(
    override val id: String = "",
    val text: String,
) : ViewState
