package com.caltano.platform.feature.identity.data

/**
 * The anonymous shopper's store data; its Koin definitions resolve [LocalAnonymousStoreDataSource]
 * beside it.
 */
class DefaultAnonymousStoreRepository
