package com.caltano.platform.feature.identity.domain

/**
 * The anonymous shopper's store, for the view models; its Koin definition resolves
 * DefaultAnonymousStoreRepository beside it.
 */
class DefaultAnonymousStoreInteractor
