/*
 * Landing page content as a list of items, empty when absent.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class LandingPageContentBody(
    val items: List<LandingPageItemView> = emptyList(),
)
