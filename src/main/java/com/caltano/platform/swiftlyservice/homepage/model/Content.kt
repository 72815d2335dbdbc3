/*
 * One homepage content entry: a required ContentType plus an optional ordinal and optional payload
 * fields for previews, sale items, top categories, interactive content, a teaser block, an ad or
 * an error. Nothing in the class ties type to which payload is set.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.Serializable

@Serializable
data class Content(
    val type: ContentType,
    val ordinal: Int? = null,
    val productPreview: ProductPreview? = null,
    val couponPreview: CouponPreview? = null,
    val sponsoredProductPreview: SponsoredProductPreview? = null,
    val onSaleForYou: OnSaleForYou? = null,
    val topCategories: TopCategories? = null,
    val interactiveContent: InteractiveContent? = null,
    val teaserBlock: TeaserBlock? = null,
    val ad: SponsoredAd? = null,
    val error: Error? = null,
)
