/*
 * Declares the user actions this screen's MVI layer accepts: password edits with the new text,
 * continue, forgot password, and skip press, confirm or cancel.
 */
package com.caltano.platform.feature.identity.presentation.lordarel

import com.caltano.platform.framework.mvi.Intent

sealed class LordaRelIntent : Intent {
    data class OnPasswordChanged(val text: String) : LordaRelIntent()

    data object OnContinuePressed : LordaRelIntent()

    data object OnForgotPasswordPressed : LordaRelIntent()

    data object OnSkipPressed : LordaRelIntent()

    data object OnSkipConfirmed : LordaRelIntent()

    data object OnSkipCancelled : LordaRelIntent()
}
