package com.caltano.platform.feature.data.cashback

import com.caltano.platform.swiftlyservice.loyalty.api.RebatesWalletRoutesApi

/** The cashback wallet's route client, as the cashback data source reaches it. */
class DefaultCashbackWalletApi(val rebatesWalletRoutesApi: RebatesWalletRoutesApi)
