/*
 * Holds the outward event for a pressed nearby store, which carries that store's id.
 */
package com.caltano.platform.ui.loyalty.nearbystores

import com.caltano.platform.framework.mvi.ExternalEvent

class NearbyStoresExternalEvent {
    data class DidPressNearbyStore(val storeId: String) : ExternalEvent
}
