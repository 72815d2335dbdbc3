/*
 * Adapts the message inbox SDK to the InboxMessagesRemoteDataSource contract by turning each SDK
 * response's Success or Error variant into an Outcome. Fetching message details adds a second
 * step: the abstract mapToMessageDetails, supplied by subclasses, may return null, and that case
 * is reported as an Unknown error. Previews are converted as a whole list, only after a successful
 * fetch.
 */
package com.caltano.platform.feature.inbox.data.source

import app.inbox.InboxMessageMapper
import com.caltano.platform.feature.inbox.external.MarkMessageAsReadResponse
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.external.SwiftlyMessageItemResponse
import com.caltano.platform.feature.inbox.external.SwiftlyMessagesResponse
import com.caltano.platform.feature.inbox.models.MessageDetails
import com.caltano.platform.feature.inbox.models.MessagePreview
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess

internal abstract class DefaultInboxMessagesRemoteDataSource(private val messageInboxSdk: MessageInboxSdk) :
    InboxMessagesRemoteDataSource {
    /**
     * The SDK's nullable answer is passed through unchanged, so a null reaches callers as-is.
     */
    override fun isMessageInboxSupported(): Boolean? = messageInboxSdk.isMessageInboxSupported()

    override suspend fun markMessageRead(messageId: String): Outcome<Boolean, Error> {
        return when (val response = messageInboxSdk.markMessageAsRead(messageId)) {
            is MarkMessageAsReadResponse.Success -> Outcome.Success(response.data)
            is MarkMessageAsReadResponse.Error -> Outcome.Error(response.error)
        }
    }

    /**
     * flatMapSuccess runs the mapping only when the fetch succeeded; an SDK error skips it and is
     * returned as the Outcome error.
     */
    override suspend fun messageDetails(messageId: String): Outcome<MessageDetails, Error> =
        when (val response = messageInboxSdk.getMessageDetails(messageId)) {
            is SwiftlyMessageItemResponse.Success ->
                Outcome.Success(response.item)
            is SwiftlyMessageItemResponse.Error -> Outcome.Error(response.error)
        }.flatMapSuccess { messageItem ->
            val details = mapToMessageDetails(messageItem)
            // A null mapping becomes Error.Unknown wrapping an IllegalArgumentException that names
            // the message id.
            if (details != null) {
                Outcome.Success(details)
            } else {
                Outcome.Error(
                    Error.Unknown(IllegalArgumentException("Message with id: $messageId doesn't have HTML")),
                )
            }
        }

    /**
     * The converted list is cast without a type check to List<MessagePreview>, so a wrong element
     * type would fail later, where elements are read.
     */
    override suspend fun messagePreviews(): Outcome<List<MessagePreview>, Error> =
        when (val response = messageInboxSdk.getAllMessages()) {
            is SwiftlyMessagesResponse.Success -> Outcome.Success(response.data)
            is SwiftlyMessagesResponse.Error -> Outcome.Error(response.error)
        }.mapSuccess { list ->
            @Suppress("UNCHECKED_CAST")
            InboxMessageMapper(0)(list) as List<MessagePreview>
        }

    /**
     * Subclasses decide how an SDK item becomes MessageDetails; returning null makes
     * messageDetails fail for that id.
     */
    abstract fun mapToMessageDetails(item: SwiftlyMessageItem): MessageDetails?
}
