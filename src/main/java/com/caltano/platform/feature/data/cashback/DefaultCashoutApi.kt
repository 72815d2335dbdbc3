package com.caltano.platform.feature.data.cashback

import com.caltano.platform.swiftlyservice.loyalty.api.CashoutRoutesApi

/** The cash-out route client, as the cashback data source reaches it. */
class DefaultCashoutApi(val cashoutRoutesApi: CashoutRoutesApi)
