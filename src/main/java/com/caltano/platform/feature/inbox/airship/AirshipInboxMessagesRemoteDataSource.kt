/*
 * Adds the Airship rule for mapping inbox message items to details on top of the shared remote
 * data source. An item gets details only when it has an action URL.
 */
package com.caltano.platform.feature.inbox.airship

import com.caltano.platform.feature.inbox.data.source.DefaultInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.models.MessageDetails
import com.caltano.platform.feature.inbox.models.MessageDetailsContent
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem

internal class AirshipInboxMessagesRemoteDataSource(
    externalSdk: MessageInboxSdk,
) : DefaultInboxMessagesRemoteDataSource(externalSdk) {

    /**
     * The action URL only decides whether details exist; the item's data becomes the raw-object
     * content, and a null URL gives null.
     */
    override fun mapToMessageDetails(item: SwiftlyMessageItem): MessageDetails? =
        if (item.content.actionUrl != null) {
            MessageDetails(item.id, MessageDetailsContent.RawObject(item.content.data))
        } else {
            null
        }
}
