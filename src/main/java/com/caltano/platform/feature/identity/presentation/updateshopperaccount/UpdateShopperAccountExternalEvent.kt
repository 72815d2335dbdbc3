package com.caltano.platform.feature.identity.presentation.updateshopperaccount

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * What the profile screen asks its router to do: scan a loyalty card, or sign in first.
 */
sealed class UpdateShopperAccountExternalEvent : ExternalEvent {
    data object DidPressScan : UpdateShopperAccountExternalEvent()

    data object DidRequestedLogin : UpdateShopperAccountExternalEvent()
}
