/*
 * Returns a lasting install id. It reads the id from settings; on first launch it generates a
 * random UUID, stores it and logs a FirstOpen event. Every call then sets the id as the InstallId
 * user property.
 */
package com.caltano.platform.domain.analytics

import com.caltano.platform.analytics.AppInstallIdDataSource
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.FirstOpen
import java.util.UUID

class AnalyticsInteractorImpl(
    private val source: AppInstallIdDataSource,
    private val swiftlyLogger: DefaultSwiftlyLogger
) {

    fun getAppInstallId(): String {
        val settings = source.settings
        var appInstallId: String? = settings.getStringOrNull("app-install-id-settings-key")

        // First launch: create and store a new install id
        if (appInstallId == null) {
            appInstallId = UUID.randomUUID().toString()
            settings.putString("app-install-id-settings-key", appInstallId)
            swiftlyLogger.logEvent(FirstOpen)
        }

        // This runs on every call, including calls that found a stored id.
        swiftlyLogger.setUserProperty(
            "InstallId",
            appInstallId,
            false
        )

        return appInstallId

    }

}
