/*
 * Holds the data source that registers the device's push token.
 */
package com.caltano.platform.feature.inbox.repository

import com.caltano.platform.feature.inbox.data.source.PushTokenRemoteDataSource

class DefaultPushTokenRepository(
    val service: PushTokenRemoteDataSource,
)
