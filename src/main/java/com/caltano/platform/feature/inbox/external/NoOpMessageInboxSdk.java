/*
 * Answers every inbox call with a success that carries no real data: an empty message list, a
 * blank item for any id, true for mark-read and identity, and Unit for anonymize. Nothing is
 * stored. Marking a message read therefore changes no later result, and getMessageDetails builds a
 * new item on each call.
 */
package com.caltano.platform.feature.inbox.external;

import com.caltano.platform.feature.inbox.models.SwiftlyMessageItem;
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemContent;
import com.caltano.platform.feature.inbox.models.SwiftlyMessageItemType;
import com.caltano.platform.feature.inbox.models.SwiftlyMessages;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class NoOpMessageInboxSdk implements MessageInboxSdk {
    
    
    @Override
    public final Object getAllMessages(@NotNull Continuation<? super SwiftlyMessagesResponse> continuation) {
        return new SwiftlyMessagesResponse.Success(new SwiftlyMessages(EmptyList.INSTANCE));
    }
    
    @Override
    public final Object getMessageDetails(@NotNull String s, @NotNull Continuation<? super SwiftlyMessageItemResponse> continuation) {
        // The requested id is echoed back with read set to false and type UNKNOWN. All four string
        // arguments to the content are already null, and the mask 63 has bits 1, 2, 4 and 8 set,
        // so it also selects null for each; every content field ends up null.
        SwiftlyMessageItem item = new SwiftlyMessageItem(s, Boolean.FALSE, null, new SwiftlyMessageItemContent(null, null, null, null, null, 63), SwiftlyMessageItemType.UNKNOWN);
        return new SwiftlyMessageItemResponse.Success(item);
    }
    
    @Override
    public final Object markMessageAsRead(@NotNull String s, @NotNull Continuation<? super MarkMessageAsReadResponse> continuation) {
        return new MarkMessageAsReadResponse.Success(true);
    }
    
    @Override
    public final Object setUserIdentity(@NotNull String s, @NotNull Continuation<? super SetUserIdentityResponse> continuation) {
        SetUserIdentityResponse.Success success = new SetUserIdentityResponse.Success(true);
        return success;
    }
    
    @Override
    public final Object anonymize(@NotNull Continuation<? super AnonymizeResponse> continuation) {
        return new AnonymizeResponse.Success(Unit.INSTANCE);
    }
    
    @Override
    public final boolean isMessageInboxSupported() {
        return true;
    }
}
