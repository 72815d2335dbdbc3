package com.caltano.platform.feature.inbox.external;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Interface for MessageInbox SDK functionalities.
 */
public interface MessageInboxSdk {
    
    /**
     * Fetch all messages from inbox
     *
     * @return Swiftly inbox messages that contain messages and metadata
     */
    Object getAllMessages(@NotNull Continuation<? super SwiftlyMessagesResponse> continuation);
    
    /**
     * Return full details for a message
     *
     * @return Swiftly inbox details for a message
     */
    Object getMessageDetails(@NotNull String messageId, @NotNull Continuation<? super SwiftlyMessageItemResponse> continuation);
    
    /**
     * Mark message as read
     */
    Object markMessageAsRead(@NotNull String messageId, @NotNull Continuation<? super MarkMessageAsReadResponse> continuation);
    
    /**
     * Set the user identity
     */
    Object setUserIdentity(@NotNull String userId, @NotNull Continuation<? super SetUserIdentityResponse> continuation);
    
    /**
     * Anonymize the current user
     */
    Object anonymize(@NotNull Continuation<? super AnonymizeResponse> continuation);
    
    /**
     * @return whether message inbox functionality is supported by the SDK implementation
     */
    boolean isMessageInboxSupported();
}
