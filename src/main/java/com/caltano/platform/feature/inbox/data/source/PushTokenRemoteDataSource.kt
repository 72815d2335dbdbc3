package com.caltano.platform.feature.inbox.data.source

import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler

/** Registers this device's push token with the push backend. */
interface PushTokenRemoteDataSource {
    fun register()
}

class DefaultPushTokenRemoteDataSource(
    private val pushNotificationHandler: PushNotificationHandler,
) : PushTokenRemoteDataSource {
    override fun register() = pushNotificationHandler.registerPushToken()
}

/** For a build with no push backend: nothing is registered. */
class NoOpPushTokenRemoteDataSource : PushTokenRemoteDataSource {
    override fun register() = Unit
}
