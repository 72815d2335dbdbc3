/*
 * Serializable deal settings with two phone-number display and edit flags, both false when absent.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class DealsConfiguration(
    val showAndEditPhoneNumber: Boolean = false,
    val cpgOffersShowAndEditPhoneNumber: Boolean = false
)
