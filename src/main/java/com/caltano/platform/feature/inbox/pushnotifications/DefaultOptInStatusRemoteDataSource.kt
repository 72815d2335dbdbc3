package com.caltano.platform.feature.inbox.pushnotifications

/**
 * The messaging backend's side of the push opt-in: the handler that turns its notifications on or off.
 */
internal class DefaultOptInStatusRemoteDataSource(
    val pushNotificationHandler: PushNotificationHandler,
)
