/*
 * Builds the view state for the dialog that confirms emptying the cart, using localized text and
 * callbacks supplied by the caller.
 */
package com.caltano.platform.feature.cart.presentation.mapper

import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState

/**
 * Buttons are listed cancel first, then confirmation; onDismiss serves both the cancel button and
 * onDismissRequest, so tapping cancel and dismissing the dialog any other way run the same
 * callback, while only the confirm button runs onConfirm.
 */
fun emptyYourCartDialogViewState(
    stringProvider: SwiftlyStringProvider,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) = SwiftlyDialogViewState.ModalNoIcon(
    title = stringProvider.string(Strings.cart_empty_your_cart_dialog_title),
    description = stringProvider.string(Strings.cart_empty_your_cart_dialog_description),
    buttons = listOf(
        ModalButtonViewState(
            label = stringProvider.string(Strings.common_cancel),
            role = ModalButtonRole.CANCEL,
            id = "ModalButtonViewState.cancelEmptyCart",
            action = onDismiss
        ),
        ModalButtonViewState(
            label = stringProvider.string(Strings.cart_empty_your_cart_dialog_action_button_text),
            role = ModalButtonRole.CONFIRMATION,
            id = "ModalButtonViewState.emptyCart",
            action = onConfirm
        )
    ),
    onDismissRequest = onDismiss
)
