package com.caltano.platform.feature.inbox.data.source

import com.caltano.platform.domain.auth.model.ShopperAccount

/** Tells the messaging backend who the shopper is; a null account makes the device anonymous. */
interface ShopperIdentificationRemoteDataSource {
    suspend fun identifyAccount(account: ShopperAccount?)
}

/** For a build with no messaging backend: nobody is told anything. */
class NoOpShopperIdentificationRemoteDataSource : ShopperIdentificationRemoteDataSource {
    override suspend fun identifyAccount(account: ShopperAccount?) = Unit
}
