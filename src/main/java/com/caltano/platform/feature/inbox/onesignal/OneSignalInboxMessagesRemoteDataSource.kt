package com.caltano.platform.feature.inbox.onesignal

import com.caltano.platform.feature.inbox.data.source.DefaultInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.models.MessageDetails
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem

/**
 * OneSignal has no message inbox: its items carry no details to show.
 */
internal class OneSignalInboxMessagesRemoteDataSource(
    externalSdk: MessageInboxSdk,
) : DefaultInboxMessagesRemoteDataSource(externalSdk) {
    override fun mapToMessageDetails(item: SwiftlyMessageItem): MessageDetails? = null
}
