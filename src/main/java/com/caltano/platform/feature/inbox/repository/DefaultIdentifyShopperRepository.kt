/*
 * Holds the data source that identifies the shopper to the messaging backend.
 */
package com.caltano.platform.feature.inbox.repository

import com.caltano.platform.feature.inbox.data.source.ShopperIdentificationRemoteDataSource

class DefaultIdentifyShopperRepository(
    val service: ShopperIdentificationRemoteDataSource,
)
