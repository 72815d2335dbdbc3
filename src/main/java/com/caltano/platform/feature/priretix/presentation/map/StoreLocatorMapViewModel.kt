package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.framework.mvi.MviViewModel

/** The store locator map: stores around the map centre or the user, and setting one as the shopper's store. */
interface StoreLocatorMapViewModel :
    MviViewModel<StoreLocatorMapArguments, StoreLocatorMapIntent, StoreLocatorMapViewState, StoreLocatorMapExternalEvent>
