/*
 * Produces the store locator map's starting model state. Its only input is
 * StoreLocatorConfiguration, plus a freshly generated random request id.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.framework.config.StoreLocatorConfiguration
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import java.util.UUID

/**
 * The map starts at the configured initial centre with no stores searched, no store selected and the
 * location permission assumed until a fetch finds it missing.
 */
class StoreLocatorMapModelStateFactory(
    private val configuration: StoreLocatorConfiguration,
) : ModelStateFactory {
    /**
     * storeRequestId is a new random UUID string on each call, so every initial state gets its own
     * id. mapCoordinates is built from defaultMapInitLatitude and defaultMapInitialLongitude,
     * while searchCoordinates stays null. The cart counts as empty, the flyers button starts
     * shown, storeUpdateState is Initialized and searchAllStores starts false.
     */
    override fun initialModelState(): ModelState = StoreLocatorMapViewModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        storeRequestId = UUID.randomUUID().toString(),
        shouldUpdateMapZoom = false,
        showExtendedMilesEmptyState = false,
        mapCoordinates = SwiftlyLatLong(configuration.defaultMapInitLatitude, configuration.defaultMapInitialLongitude),
        searchCoordinates = null,
        usersStoreId = null,
        userWaysToShop = null,
        stores = null,
        selectedStoreId = null,
        selectedStoreWaysToShop = null,
        isShoppingCartEmpty = true,
        fulfillmentMethod = null,
        userLocation = null,
        hasUserLocationPermission = true,
        storeUpdateState = LoadState.Initialized,
        showFlyersButton = true,
        searchAllStores = false,
    )
}
