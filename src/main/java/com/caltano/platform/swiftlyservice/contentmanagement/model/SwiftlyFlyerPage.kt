/*
 * One flyer page: store id, image URL and validity strings are required, while name, type, page
 * counts and interactive data may be absent.
 */
package com.caltano.platform.swiftlyservice.contentmanagement.model

import kotlinx.serialization.Serializable

@Serializable
data class SwiftlyFlyerPage(
    val storeId: String,
    val imageUrl: String,
    val validFrom: String,
    val validTo: String,
    val name: String? = null,
    val flyerType: FlyerType? = null,
    val totalPageCount: Int? = null,
    val pageNumber: Int? = null,
    val interactiveData: InteractiveData? = null,
)
