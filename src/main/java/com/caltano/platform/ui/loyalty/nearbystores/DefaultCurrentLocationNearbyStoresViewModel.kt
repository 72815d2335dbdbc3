package com.caltano.platform.ui.loyalty.nearbystores

import com.caltano.platform.domain.loyalty.nearbystores.DefaultNearbyStoresInteractor
import com.caltano.platform.domain.storelocator.CurrentLocationInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Nearby stores measured from the device's current location.
 */
internal class DefaultCurrentLocationNearbyStoresViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    viewModelDependencies: ViewModelDependencies,
    nearbyStoresInteractor: DefaultNearbyStoresInteractor,
    val currentLocationInteractor: CurrentLocationInteractor,
) : DefaultNearbyStoresViewModel<NearbyStoresArguments>(singleThreadDispatcher, viewModelDependencies, nearbyStoresInteractor)
