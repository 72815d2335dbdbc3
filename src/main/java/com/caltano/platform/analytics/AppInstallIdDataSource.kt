package com.caltano.platform.analytics

import com.caltano.platform.data.settings.RusshwolfSwiftlySettings
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory

/**
 * Where the app's install id is kept, in a store of its own so that clearing other stores keeps it.
 */
class AppInstallIdDataSource(settingsFactory: AndroidSwiftlySettingsFactory) {
    val settings: RusshwolfSwiftlySettings = settingsFactory.create("app-install-id")
}
