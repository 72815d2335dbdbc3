/*
 * Serializable data for one flyer page: total page count and page number are required, while the
 * rectangle and item list default to null.
 */
package com.caltano.platform.swiftlyservice.contentmanagement.model

import kotlinx.serialization.Serializable

@Serializable
public data class InteractiveData(public val totalPageCount: kotlin.Int, public val pageNumber: kotlin.Int, public val rect: com.caltano.platform.swiftlyservice.contentmanagement.model.Rectangle? = null, public val items: kotlin.collections.List<com.caltano.platform.swiftlyservice.contentmanagement.model.FlyerItem>? = null)
