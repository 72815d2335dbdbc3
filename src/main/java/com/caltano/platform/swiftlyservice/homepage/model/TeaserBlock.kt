/*
 * Serializable teaser needing a landing page id, with display intent and title defaulting to null.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class TeaserBlock(
    val landingPageId: String,
    val displayIntent: RetailerDisplayIntent? = null,
    val title: String? = null
)
