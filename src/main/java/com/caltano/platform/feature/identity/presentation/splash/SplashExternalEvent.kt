/*
 * Lists the splash's possible outcomes, each telling its receiver where to go next; all but one
 * are data objects, and only DidReceiveForceUpdate carries data.
 */
package com.caltano.platform.feature.identity.presentation.splash

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate

/** Where the splash goes once the session is known. */
sealed class SplashExternalEvent : ExternalEvent {
    data object DidAuthenticate : SplashExternalEvent()

    data object DidNotAuthenticate : SplashExternalEvent()

    data object DidNotCompleteShopperAccount : SplashExternalEvent()

    data object DidNotLoginToTenantAccount : SplashExternalEvent()

    data object DidOfflineMode : SplashExternalEvent()

    data object DidShowInterstitialAd : SplashExternalEvent()

    data object RequestPushNotificationPermission : SplashExternalEvent()

    /**
     * Passes the ForceUpdate value on to whatever handles the event.
     */
    data class DidReceiveForceUpdate(val info: ForceUpdate) : SplashExternalEvent()
}
