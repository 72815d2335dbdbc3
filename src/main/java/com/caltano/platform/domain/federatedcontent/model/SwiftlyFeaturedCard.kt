/*
 * Immutable card data: title, description, image with horizontal alignment, external link, and
 * flags for showing an icon and requiring authentication.
 */
package com.caltano.platform.domain.federatedcontent.model

import com.caltano.platform.ui.componentCore.ImageHorizontalAlignment

data class SwiftlyFeaturedCard(
    val id: String,
    val title: String,
    val description: String,
    val image: String,
    val imageAlignment: ImageHorizontalAlignment,
    val extLink: String,
    val iconIsVisible: Boolean,
    val authIsRequired: Boolean
)
