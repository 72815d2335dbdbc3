package com.caltano.platform.feature.deals.data

import com.caltano.platform.swiftlyservice.loyalty.api.DealRoutesApi

/** The service client that the deals data source calls. */
class DefaultDealsApi(val dealRoutesApi: DealRoutesApi)
