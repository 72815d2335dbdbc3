/*
 * An in-memory MessageInboxSdk that serves the SwiftlyMessages held in messages instead of a
 * remote inbox. Detail and mark-as-read look items up by id in that list. Marking as read builds a
 * copy of the matching item with read set to true and swaps in a whole new SwiftlyMessages, so
 * later reads see the change. Anonymize leaves the list alone and reports success.
 */
package com.caltano.platform.feature.inbox.debug

import com.caltano.platform.feature.inbox.external.AnonymizeResponse
import com.caltano.platform.feature.inbox.external.MarkMessageAsReadResponse
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.external.SwiftlyMessageItemResponse
import com.caltano.platform.feature.inbox.external.SwiftlyMessagesResponse
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem
import com.caltano.platform.feature.inbox.models.SwiftlyMessages
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.util.logger

class DebugMessageInboxSdk(
    var messages: SwiftlyMessages = SwiftlyMessages(listOf()),
) : MessageInboxSdk {

    /**
     * Reports support unconditionally, even when the list is empty.
     */
    override fun isMessageInboxSupported() = true

    override suspend fun getAllMessages(): SwiftlyMessagesResponse {
        logger.d { "XYZ: getAllMessages: $messages" }
        return SwiftlyMessagesResponse.Success(messages)
    }

    override suspend fun getMessageDetails(messageId: String): SwiftlyMessageItemResponse {
        // The first item with a matching id wins, so with duplicate ids only the earliest is
        // returned.
        val message = messages.value.firstOrNull { it.id == messageId }
        return if (message != null) {
            SwiftlyMessageItemResponse.Success(message)
        } else {
            SwiftlyMessageItemResponse.Error(
                error = Error.NotFound,
            )
        }
    }

    override suspend fun markMessageAsRead(messageId: String): MarkMessageAsReadResponse {
        val message = messages.value.firstOrNull { it.id == messageId }
        return if (message != null) {
            val index = messages.value.indexOf(message)
            val readMessage = SwiftlyMessageItem(
                id = message.id,
                read = true,
                receivedTime = message.receivedTime,
                content = message.content,
                type = message.type,
            )

            // The current list is copied and replaced rather than changed in place, so the held
            // value is never mutated.
            val newMessages = messages.value.toMutableList()
            newMessages[index] = readMessage

            messages = SwiftlyMessages(newMessages)

            // Reports success even if the message was already read.
            MarkMessageAsReadResponse.Success(true)
        } else {
            // An unknown id leaves the list unchanged.
            MarkMessageAsReadResponse.Error(Error.NotFound)
        }
    }

    override suspend fun anonymize() = AnonymizeResponse.Success(Unit)
}
