package com.caltano.platform.ui.componentCore

import kotlinx.serialization.Serializable

/**
 * What a dialog button does: confirm or cancel.
 */
@Serializable
enum class ModalButtonRole {
    CONFIRMATION, CANCEL
}
