/*
 * Describes one store for kotlinx serialization, combining its address, phone numbers, hours,
 * amenities and shopping options into one immutable value.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import com.caltano.platform.swiftlyservice.stores.model.PhoneNumber
import com.caltano.platform.swiftlyservice.stores.model.StoreAmenity
import kotlinx.serialization.Serializable

/**
 * Only ecommerceEnabled has a default, so only it may be absent when decoding.
 */
@Serializable
data class StoreInformation(
    val id: String,
    val number: String,
    val displayName: String,
    val location: StoreAddress,
    val phoneNumbers: List<PhoneNumber>,
    val hours: List<StoreHours>,
    val amenities: List<StoreAmenity>,
    val waysToShop: List<String>,
    val ecommerceEnabled: Boolean? = null
)
