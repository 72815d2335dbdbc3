package com.caltano.platform.domain.storelocator

import com.caltano.platform.feature.storelocator.data.DefaultStoreLocatorRepository
import com.caltano.platform.feature.storelocator.data.DefaultStoreReverseGeocodingLocatorRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The store locator's reverse-geocoding interactor: the repositories it geocodes and searches
 * through, the dispatcher it runs on and the configuration. Its callers only build it.
 */
class DefaultStoreReverseGeocodingLocatorInteractor(
    internal val storeReverseGeocodingLocatorRepository: DefaultStoreReverseGeocodingLocatorRepository,
    internal val storeLocatorRepository: DefaultStoreLocatorRepository,
    internal val coroutineDispatcher: CoroutineDispatcher,
    internal val appConfigurationProvider: AppConfigurationProvider,
)
