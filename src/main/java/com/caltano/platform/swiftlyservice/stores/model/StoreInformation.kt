/*
 * Holds one store's identity, location, contact details, hours and offerings as a single
 * serializable record built from other store model types.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

/**
 * Only darkStore has a default, so every other property must be supplied when constructing or
 * decoding, while darkStore may be left out and becomes null.
 */
@Serializable
data class StoreInformation(
    val storeId: String,
    val displayName: String,
    val location: StoreLocation,
    val phoneNumbers: List<PhoneNumber>,
    val hours: OperationalHours,
    val amenities: List<String>,
    val waysToShop: List<String>,
    val departments: List<StoreDepartment>,
    val payments: List<String>,
    val webLinks: List<WebLink>,
    val languages: List<String>,
    val darkStore: Boolean? = null,
)
