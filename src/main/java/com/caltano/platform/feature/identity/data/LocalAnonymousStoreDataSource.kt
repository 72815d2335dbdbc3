package com.caltano.platform.feature.identity.data

import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory

/**
 * The settings file kept for a shopper who has not signed in; cleared with the other caches on
 * sign-out.
 */
class LocalAnonymousStoreDataSource(settingsFactory: AndroidSwiftlySettingsFactory) : Clearable {
    private val settings = settingsFactory.create("anonymous_store")

    override suspend fun clear() {
        settings.clearAsync()
    }
}
