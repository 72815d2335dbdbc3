/*
 * Declares the delivery view model contract by fixing MviViewModel's four type parameters to the
 * delivery types.
 */
package com.caltano.platform.feature.priretix.presentation.delivery;

import com.caltano.platform.framework.mvi.MviViewModel;

public interface PrireTixDeliveryViewModel extends MviViewModel<PrireTixDeliveryArguments, PrireTixDeliveryIntent, PrireTixDeliveryViewState, PrireTixDeliveryExternalEvent> { }
