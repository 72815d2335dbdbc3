/*
 * Wraps a store's self HalLink in a serializable value.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreLinks(val self: HalLink)
