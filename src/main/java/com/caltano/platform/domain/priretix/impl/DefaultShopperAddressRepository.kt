package com.caltano.platform.domain.priretix.impl

import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource

/** The shopper's delivery addresses; kept by the shopping-cart service, nothing is held here. */
class DefaultShopperAddressRepository(val remoteDataSource: DefaultShopperAddressRemoteDataSource)
