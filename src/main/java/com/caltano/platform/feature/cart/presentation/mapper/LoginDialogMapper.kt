/*
 * Builds the view state for the dialog that asks an anonymous user to sign up or sign in, using
 * localized labels and callbacks supplied by the caller.
 */
package com.caltano.platform.feature.cart.presentation.mapper

import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState

/**
 * The dialog has a title and no description; the not-now button and onDismissRequest share
 * onLoginDialogDismissed, and the confirm button takes its label from a coupons string key while
 * running onSignUpDialogActionClicked.
 */
fun anonymousLoginDialogViewState(
    stringProvider: SwiftlyStringProvider,
    onLoginDialogDismissed: () -> Unit,
    onSignUpDialogActionClicked: () -> Unit
) = SwiftlyDialogViewState.ModalNoIcon(
    title = stringProvider.string(Strings.cart_signup_dialog_title),
    description = null,
    buttons = listOf(
        ModalButtonViewState(
            label = stringProvider.string(Strings.cart_signup_dialog_not_now),
            role = ModalButtonRole.CANCEL,
            id = "ModalButtonViewState.cancellation",
            action = onLoginDialogDismissed
        ),
        ModalButtonViewState(
            label = stringProvider.string(Strings.coupons_signin_dialog_signup_or_signin),
            role = ModalButtonRole.CONFIRMATION,
            id = "ModalButtonViewState.signupsignin",
            action = onSignUpDialogActionClicked
        )
    ),
    onDismissRequest = onLoginDialogDismissed
)
