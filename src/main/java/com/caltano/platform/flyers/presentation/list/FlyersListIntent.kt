/*
 * User actions the flyers list handles: the set-your-store button, a flyer tap, and a flyer's
 * visibility change reported through isVisible.
 */
package com.caltano.platform.flyers.presentation.list

sealed class FlyersListIntent {
    data object OnSetYouStoreClicked : FlyersListIntent()

    data class OnFlyerTapped(
        val flyerId: String
    ) : FlyersListIntent()

    data class OnViewEvent(
        val flyerId: String,
        val isVisible: Boolean
    ) : FlyersListIntent()
}
