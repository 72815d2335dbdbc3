/*
 * Adds the Synorio rule for mapping inbox message items to details on top of the shared remote
 * data source, producing HTML content keyed by the item id.
 */
package com.caltano.platform.feature.inbox.synorio

import com.caltano.platform.feature.inbox.data.source.DefaultInboxMessagesRemoteDataSource
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.models.MessageDetails
import com.caltano.platform.feature.inbox.models.MessageDetailsContent
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem

internal class SynorioInboxMessagesRemoteDataSource(
    externalSdk: MessageInboxSdk,
) : DefaultInboxMessagesRemoteDataSource(externalSdk) {

    /**
     * The imageUrl string is used as the RawHtml content, and an item without an imageUrl gives
     * null details.
     */
    override fun mapToMessageDetails(item: SwiftlyMessageItem): MessageDetails? =
        item.content.imageUrl?.let { imageUrl ->
            MessageDetails(item.id, MessageDetailsContent.RawHtml(imageUrl))
        }
}
