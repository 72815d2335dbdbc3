/*
 * Landing page with its items, empty when absent, plus an optional id and title.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
data class LandingPageView(
    val items: List<LandingPageItemView> = emptyList(),
    val id: String? = null,
    val title: String? = null,
)
