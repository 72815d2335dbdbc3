/*
 * Where a product sits in a store: a required aisle, with optional side and department.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

@Serializable
data class AisleInfo(
    val aisle: String,
    val side: String? = null,
    val department: String? = null,
)
