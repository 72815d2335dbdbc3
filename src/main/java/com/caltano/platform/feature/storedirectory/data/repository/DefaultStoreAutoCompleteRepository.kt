/*
 * Keeps the remote data source that store autocomplete results come from, supplied at
 * construction.
 */
package com.caltano.platform.feature.storedirectory.data.repository

import com.caltano.platform.feature.storedirectory.data.source.StoreAutoCompleteRemoteDataSource

class DefaultStoreAutoCompleteRepository(
    private val storeAutoCompleteRemoteDataSource: StoreAutoCompleteRemoteDataSource,
)
