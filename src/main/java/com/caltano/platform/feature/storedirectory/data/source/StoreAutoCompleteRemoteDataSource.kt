package com.caltano.platform.feature.storedirectory.data.source

/** Where store autocomplete comes from: Google Places, or the default source. */
interface StoreAutoCompleteRemoteDataSource

/** The autocomplete source used when no Places key is configured. */
class DefaultStoreAutoCompleteRemoteDataSource : StoreAutoCompleteRemoteDataSource
