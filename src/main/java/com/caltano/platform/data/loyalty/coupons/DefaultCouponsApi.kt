package com.caltano.platform.data.loyalty.coupons

import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyCouponRoutesApi
import com.caltano.platform.swiftlyservice.taxonomy.api.TaxonomyApi

/** The two service clients that the coupons data source calls: categories and coupons. */
class DefaultCouponsApi(
    val taxonomyApi: TaxonomyApi,
    val loyaltyCouponRoutesApi: LoyaltyCouponRoutesApi,
)
