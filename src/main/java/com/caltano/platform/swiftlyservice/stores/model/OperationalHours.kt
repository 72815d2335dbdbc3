/*
 * Serializable holder pairing a list of weekly business hours with special hours.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
data class OperationalHours(val weekly: List<BusinessHours>, val special: List<SpecialHours>)
