package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * A dialog button: its label, what a tap does and its role (confirm, cancel or none).
 */
@Serializable
data class ModalButtonViewState(
    override val id: String = "",
    val label: String,
    val action: () -> Unit,
    val role: ModalButtonRole? = null,
) : ViewState {
    companion object {
        /**
         * The usual pair: a cancel button, then the call to action.
         */
        fun defaultButtons(
            cancelButtonText: String,
            callToActionText: String,
            onCancel: () -> Unit,
            onCallToAction: () -> Unit,
        ): List<ModalButtonViewState> = listOf(
            ModalButtonViewState(id = "ModalButtonViewState.cancel", label = cancelButtonText, role = ModalButtonRole.CANCEL, action = onCancel),
            ModalButtonViewState(id = "ModalButtonViewState.confirmation", label = callToActionText, role = ModalButtonRole.CONFIRMATION, action = onCallToAction),
        )
    }
}
