package com.caltano.platform.feature.inbox.pushnotifications

/**
 * The push handler when no messaging backend is configured: every call does nothing.
 */
class NoOpPushNotificationHandler : PushNotificationHandler {
    override fun setOptIn() = Unit

    override fun setOptOut() = Unit

    override fun registerPushToken() = Unit

    override fun start() = Unit
}
