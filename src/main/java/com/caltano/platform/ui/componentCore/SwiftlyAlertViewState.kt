/*
 * Serializable sealed base for alert states: a required title, an optional subtitle, and an
 * optional tap handler.
 */
package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyAlertViewState : ViewState {
    open override val id: String = ""
    abstract val titleTextViewState: SwiftlyTextViewState
    abstract val subtitleTextViewState: SwiftlyTextViewState?
    open val onTap: (()-> Unit)? = null
}
