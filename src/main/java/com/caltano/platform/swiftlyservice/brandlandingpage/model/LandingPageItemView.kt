/*
 * One landing page item as a set of nullable slots, one per item kind, each defaulting to null.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * Nothing in this type limits how many slots are filled, so code reading an item must check each
 * field rather than assume exactly one is set.
 */
@Serializable
data class LandingPageItemView(
    val titleItemDTO: TitleSLPItemDTO? = null,
    val adItemDTO: LandingPageItemViewAdItemDTO? = null,
    val offerGridItemDTO: OfferGridSLPItemDTO? = null,
    val offerListItemDTO: LandingPageItemViewOfferListItemDTO? = null,
    val productGridItemDTO: LandingPageItemViewProductGridItemDTO? = null,
    val productListItemDTO: LandingPageItemViewProductListItemDTO? = null,
    val rebateGridItemDTO: LandingPageItemViewRebateGridItemDTO? = null,
    val rebateListItemDTO: LandingPageItemViewRebateListItemDTO? = null,
    val videoItemDTO: VideoSLPItemDTO? = null,
    val recipeItemDTO: RecipeSLPItemWithAdDTO? = null,
)
