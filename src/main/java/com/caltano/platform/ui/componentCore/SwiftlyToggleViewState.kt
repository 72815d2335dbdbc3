package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * Sealed, so a `when` over Loading and Loaded needs no else branch.
 */
@Serializable
sealed class SwiftlyToggleViewState : ViewState {
    abstract override val id: String

    @Serializable
    data class Loading(override val id: String = "") : SwiftlyToggleViewState()

    @Serializable
    data class Loaded(
        override val id: String = "",
        val isChecked: Boolean,
        // Defaults to a no-op handler
        val toggleAction: (Boolean) -> Unit = {},
    ) : SwiftlyToggleViewState() {
        companion object {
            // The no-op default of toggleAction, as the decompiled callers name it.
            fun onValueChanged(isChecked: Boolean) {}
            fun onToggleNoOp(isChecked: Boolean) {}
            fun onToggleChanged(isChecked: Boolean) {}
        }
    }
}
