/*
 * Models dialog content as a sealed hierarchy of four data classes that all share a title, a
 * description, buttons and a dismiss callback, so a renderer can branch exhaustively with when.
 * Two variants add an icon, and one adds a text input state. The id, description and
 * onDismissRequest have defaults, while title and buttons must always be given.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.images.SemanticIcon
import kotlinx.serialization.Serializable

/**
 * A dialog: a title, an optional description, its buttons and what dismissing it does; with no
 * icon, an icon above or beside the title, or a text input.
 */
@Serializable
sealed class SwiftlyDialogViewState : ViewState {
    abstract val title: String
    abstract val description: String?
    abstract val buttons: List<ModalButtonViewState>
    /**
     * Defaults to a no-op lambda in every variant, so dismissing does nothing unless the caller
     * supplies a callback.
     */
    abstract val onDismissRequest: () -> Unit

    @Serializable
    data class ModalNoIcon(
        override val id: String = "",
        override val title: String,
        override val description: String? = null,
        override val buttons: List<ModalButtonViewState>,
        override val onDismissRequest: () -> Unit = {},
    ) : SwiftlyDialogViewState()

    /**
     * ModalWithIconVertical and ModalWithIconHorizontal have identical fields, so only the type
     * separates them; data class equality treats the two as unequal even when their values match.
     */
    @Serializable
    data class ModalWithIconVertical(
        val icon: SemanticIcon,
        override val id: String = "",
        override val title: String,
        override val description: String? = null,
        override val buttons: List<ModalButtonViewState>,
        override val onDismissRequest: () -> Unit = {},
    ) : SwiftlyDialogViewState()

    @Serializable
    data class ModalWithIconHorizontal(
        val icon: SemanticIcon,
        override val id: String = "",
        override val title: String,
        override val description: String? = null,
        override val buttons: List<ModalButtonViewState>,
        override val onDismissRequest: () -> Unit = {},
    ) : SwiftlyDialogViewState()

    /**
     * Puts textInputViewState between description and buttons, so positional construction differs
     * from ModalNoIcon; named arguments avoid passing values in the wrong slot.
     */
    @Serializable
    data class ModalWithTextInput(
        override val id: String = "",
        override val title: String,
        override val description: String? = null,
        val textInputViewState: SwiftlyTextInputViewState,
        override val buttons: List<ModalButtonViewState>,
        override val onDismissRequest: () -> Unit = {},
    ) : SwiftlyDialogViewState()
}
