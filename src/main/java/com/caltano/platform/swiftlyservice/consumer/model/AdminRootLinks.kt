/*
 * Serializable admin root links, carrying only a required self link.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
public data class AdminRootLinks(
    val self: HalLink,
)
