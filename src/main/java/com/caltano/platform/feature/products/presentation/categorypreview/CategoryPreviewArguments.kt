/*
 * Holds what a category preview needs to start: the category to show, its ad screen, category and
 * placement, two reference-counted share strategies (one for the ad, one for the products) and an
 * optional store.
 */
package com.caltano.platform.feature.products.presentation.categorypreview

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.Arguments

/**
 * Only showProductsCount, adScreenName and selectedStore have defaults, so every other field must
 * be passed.
 */
data class CategoryPreviewArguments(
    val categoryId: String,
    val categoryName: String,
    val showProductsCount: Boolean = false,
    val adScreenName: ScreenName = ScreenName.DealsHome,
    val adCategoryId: String,
    val placementId: AdPlacement,
    val adSharedStrategy: ShareStrategy.RefCount,
    val productShareStrategy: ShareStrategy.RefCount,
    val selectedStore: String? = null,
) : Arguments
