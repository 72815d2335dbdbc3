/*
 * Sealed, serializable user actions: an email edit carrying its new text, and a save tap.
 */
package com.caltano.platform.ui.cashback.account.email

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

@Serializable
sealed class CashbackEmailIntent : Intent {
    data class OnEmailChanged(val email: String) : CashbackEmailIntent()

    data object OnSaveClicked : CashbackEmailIntent()
}
