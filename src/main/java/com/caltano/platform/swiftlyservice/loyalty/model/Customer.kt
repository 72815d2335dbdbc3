/*
 * Serializable data class holding a single required string id for kotlinx encoding.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

@Serializable
data class Customer(
    val id: String,
)
