/*
 * Keeps the push opt-in flag under the key opt_in_push in a settings store created with the name
 * inbox-store, and wraps each result in Outcome.Success. A read yields null when the flag has
 * never been written, and clear() clears that settings store through the Clearable contract.
 */
package com.caltano.platform.feature.inbox.data.source

import co.touchlab.kermit.Severity
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.logger

@Suppress("unused")
internal class DefaultOptInStatusLocalLocalDataSource(settingsFactory: AndroidSwiftlySettingsFactory) :
    Clearable {
    private val settings = settingsFactory.create("inbox-store")

    suspend fun getOptInStatus(): Outcome<Boolean?, Error> =
        Outcome.Success(settings.suspendSettings.getBooleanOrNull("opt_in_push"))

    /**
     * Success is returned once the write call returns; this method builds no Error.
     */
    suspend fun setOptInStatus(optIn: Boolean): Outcome<Unit, Error> {
        logger.log(Severity.Debug, "PushNotification", null, "Storing OptIn status: $optIn")
        settings.suspendSettings.putBoolean("opt_in_push", optIn)
        return Outcome.Success(Unit)
    }

    override suspend fun clear() {
        logger.log(Severity.Debug, "PushNotification", null, "Clearing OptIn status")
        settings.clearAsync()
    }
}
