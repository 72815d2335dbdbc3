/*
 * Requests a store's flyers remotely, passing the optional country code through unchanged, null
 * included.
 */
package com.caltano.platform.domain.flyers.impl

import com.caltano.platform.domain.flyers.FlyersRemoteDataSource

internal suspend fun findSwiftlyFlyers(
		storeId: String,
		countryIso: String?,
		remoteDataSource: FlyersRemoteDataSource
) = remoteDataSource.getSwiftlyFlyers(
		storeId,
		countryIso
)
