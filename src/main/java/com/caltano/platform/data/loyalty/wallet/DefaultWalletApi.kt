package com.caltano.platform.data.loyalty.wallet

import com.caltano.platform.swiftlyservice.loyalty.api.LoyaltyWalletRoutesApi

/** The loyalty wallet's route client, as the wallet data source reaches it. */
class DefaultWalletApi(val loyaltyWalletApi: LoyaltyWalletRoutesApi)
