package com.caltano.platform.feature.inbox.external

import com.caltano.platform.framework.errors.Error

/**
 * Interface for MessageInbox SDK functionalities.
 */
interface MessageInboxSdk {

    /**
     * Fetch all messages from inbox
     *
     * @return Swiftly inbox messages that contain messages and metadata
     */
    suspend fun getAllMessages(): SwiftlyMessagesResponse

    /**
     * Return full details for a message
     *
     * @return Swiftly inbox details for a message
     */
    suspend fun getMessageDetails(messageId: String): SwiftlyMessageItemResponse

    /**
     * Mark message as read
     */
    suspend fun markMessageAsRead(messageId: String): MarkMessageAsReadResponse

    /**
     * Set the user identity. Inboxes without identities (the debug one, the switching wrapper) answer
     * an error.
     */
    suspend fun setUserIdentity(userId: String): SetUserIdentityResponse =
        SetUserIdentityResponse.Error(Error.Unknown(UnsupportedOperationException("setUserIdentity")))

    /**
     * Anonymize the current user
     */
    suspend fun anonymize(): AnonymizeResponse

    /**
     * @return whether message inbox functionality is supported by the SDK implementation
     */
    fun isMessageInboxSupported(): Boolean
}
