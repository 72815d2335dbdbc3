/*
 * Keeps the push opt-in choice in step between local storage and the push notification handler.
 * Reading returns the locally stored status. Notifying reads that status first and calls the
 * handler's opt-in or opt-out only when it differs from the requested value. It then stores the
 * requested value, so a repeated identical call only logs.
 */
package com.caltano.platform.feature.inbox.repository

import com.caltano.platform.feature.inbox.data.source.DefaultOptInStatusLocalLocalDataSource
import com.caltano.platform.feature.inbox.pushnotifications.DefaultOptInStatusRemoteDataSource
import com.caltano.platform.util.logger

internal class DefaultOptInStatusRepository(
    private val optInStatusLocalDataSource: DefaultOptInStatusLocalLocalDataSource,
    private val optInStatusRemoteDataSource: DefaultOptInStatusRemoteDataSource,
) {

    /** The opt-in status last stored; null before any was. */
    suspend fun getOptInStatus() = optInStatusLocalDataSource.getOptInStatus()

    /**
     * Notifies user's opt in status to the push notification handler.
     */
    suspend fun notifyOptInStatus(optIn: Boolean) {
        val optInData = optInStatusLocalDataSource.getOptInStatus()
        // updateNeeded is the stored status, not a flag. For example, stored true with optIn false
        // calls setOptOut, while stored true with optIn true only logs.
        optInData.doOnSuccess { updateNeeded ->
            if (updateNeeded != optIn) {
                logger.d(tag = "PushNotification") {
                    "Updating OptIn status to $optIn"
                }
                val pushNotificationHandler = optInStatusRemoteDataSource.pushNotificationHandler
                if (optIn) {
                    logger.d(tag = "PushNotification") {
                        "Opting in for push notifications"
                    }
                    pushNotificationHandler.setOptIn()
                } else {
                    logger.d(tag = "PushNotification") {
                        "Opting out for push notifications"
                    }
                    pushNotificationHandler.setOptOut()
                }
            } else {
                logger.d(tag = "PushNotification") {
                    "OptIn status already set to $optIn"
                }
            }
        }
        // Outside the success block, so the requested value is stored even when the handler was
        // not called, and the next call compares against it.
        optInStatusLocalDataSource.setOptInStatus(optIn)
    }
}
