/*
 * Declares the contract for the ways-to-shop screen. It takes PrireTixArguments, accepts untyped
 * (Any) intents and emits PrireTixExternalEvent.
 */
package com.caltano.platform.feature.priretix.presentation

import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModel
import com.caltano.platform.framework.mvi.MviViewModel

/** The ways-to-shop screen: its tabs are the in-store, delivery and pickup view models. */
interface PrireTixViewModel : MviViewModel<PrireTixArguments, Any, PrireTixViewState, PrireTixExternalEvent> {
    /**
     * Each child tab is typed by its own interface, with its own intents, view state and events.
     */
    val inStoreViewModel: PrireTixInStoreViewModel
    val deliveryViewModel: PrireTixDeliveryViewModel
    val pickUpViewModel: PrireTixPickUpViewModel
}
