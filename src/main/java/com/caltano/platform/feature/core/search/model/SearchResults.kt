/*
 * Bundles product and coupon search results into one value, where either part may be null.
 */
package com.caltano.platform.feature.core.search.model

import com.caltano.platform.domain.loyalty.models.coupons.CouponSearchResults
import com.caltano.platform.feature.core.products.model.ProductSearchResults

public data class SearchResults(
    public val productResults: ProductSearchResults?,
    public val couponResults: CouponSearchResults?
)
