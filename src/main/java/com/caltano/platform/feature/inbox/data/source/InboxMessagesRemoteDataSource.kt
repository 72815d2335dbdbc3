package com.caltano.platform.feature.inbox.data.source

import com.caltano.platform.feature.inbox.models.MessageDetails
import com.caltano.platform.feature.inbox.models.MessagePreview
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * The inbox of the configured messaging backend: its message previews, one message's details and
 * marking a message read.
 */
interface InboxMessagesRemoteDataSource {
    /** Null when the backend can't tell. */
    fun isMessageInboxSupported(): Boolean?

    suspend fun markMessageRead(messageId: String): Outcome<Boolean, Error>

    suspend fun messageDetails(messageId: String): Outcome<MessageDetails, Error>

    suspend fun messagePreviews(): Outcome<List<MessagePreview>, Error>
}

/** For a build with no messaging backend: no inbox, no messages. */
class NoOpInboxMessagesRemoteDataSource : InboxMessagesRemoteDataSource {
    override fun isMessageInboxSupported(): Boolean = false

    override suspend fun markMessageRead(messageId: String): Outcome<Boolean, Error> = Outcome.Success(false)

    override suspend fun messageDetails(messageId: String): Outcome<MessageDetails, Error> = Outcome.Error(Error.NotFound)

    override suspend fun messagePreviews(): Outcome<List<MessagePreview>, Error> = Outcome.Success(emptyList())
}
