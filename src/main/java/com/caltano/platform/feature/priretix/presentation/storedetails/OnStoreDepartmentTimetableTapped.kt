/*
 * A StoreDetailsIntentV2 subtype whose only payload is an id string.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

public data class OnStoreDepartmentTimetableTapped(
    val id: String,
) : StoreDetailsIntentV2()
