/*
 * Formats a shopper address and a store location as two-line text: the street line, then "city,
 * state postalCode". The shopper form keeps a space before the line break.
 */
package com.caltano.platform.ui.priretix.presentation.api.util

import com.caltano.platform.domain.priretix.model.ShopperAddress
import com.caltano.platform.domain.store.model.StoreLocation

public fun mapToShopperAddressString(address: ShopperAddress): String {
    var storeAddress = "${address.firstLine} \n"
    storeAddress += "${address.city}, ${address.state} ${address.postalCode}"
    return storeAddress
}

public fun StoreLocation.mapToStoreAddressString(): String {
    var storeAddress = "$address1\n"
    storeAddress += "$city, $state $postalCode"
    return storeAddress
}
