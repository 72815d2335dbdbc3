package com.caltano.platform.feature.inbox.synorio

import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.framework.cache.Clearable

/**
 * Joins the clearables: when the caches are cleared (sign-out), the messaging SDK's user is
 * anonymized, so the next shopper does not see this one's inbox.
 */
class ClearRemoteDataSource(private val messageInboxSdk: MessageInboxSdk) : Clearable {
    override suspend fun clear() {
        messageInboxSdk.anonymize()
    }
}
