package com.caltano.platform.data.loyalty.storestatename

import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.swiftlyservice.loyalty.api.RebatesActiveRoutesApi

/** The remote source of store state names, read through the active-rebates routes; Koin registers it, nothing reads it yet. */
class DefaultStoreStateNameRemoteDataSource(
    private val configurationProvider: AppConfigurationProvider,
    private val rebatesActiveRoutesApi: RebatesActiveRoutesApi,
)
