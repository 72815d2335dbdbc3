package com.caltano.platform.feature.data.cashback.activity

import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActivityRoutesApi

/** The cashback activity route client, as the cashback data source reaches it. */
class DefaultCashbackActivityApi(val rebatesActivityRoutesApi: RebatesActivityRoutesApi)
