package com.caltano.platform.feature.identity.presentation.lordarel

/**
 * Sealed, so a `when` over intents must cover every subclass.
 */
sealed class LordaRelIntent {
    data class OnPasswordChanged(val text: String) : LordaRelIntent()
}
