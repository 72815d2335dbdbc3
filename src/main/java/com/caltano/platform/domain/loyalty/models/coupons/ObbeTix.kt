/*
 * Holds a nullable id, name and image URL, serializable through kotlinx.serialization.
 */
package com.caltano.platform.domain.loyalty.models.coupons

import kotlinx.serialization.Serializable

@Serializable
data class ObbeTix(
    val id: String?,
    val name: String?,
    val imageUrl: String?
)
