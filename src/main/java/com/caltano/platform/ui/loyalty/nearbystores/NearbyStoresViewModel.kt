package com.caltano.platform.ui.loyalty.nearbystores

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The stores near the shopper where a challenge or reward can be used.
 */
interface NearbyStoresViewModel<A : NearbyStoresArguments> :
    MviViewModel<A, NearbyStoresIntent, NearbyStoresViewState, ExternalEvent>
