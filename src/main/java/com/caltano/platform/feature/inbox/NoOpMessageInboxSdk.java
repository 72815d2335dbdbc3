/*
 * Stands in for a message inbox and push handler that support neither. Each inbox call completes
 * at once with an Error response carrying one shared Error.Unknown, and each push-control method
 * does nothing. The class is abstract, so callers work through a subclass. A subclass can change
 * only isMessageInboxSupported, because every other member is final.
 */
package com.caltano.platform.feature.inbox;

import com.caltano.platform.framework.errors.Error;
import com.caltano.platform.feature.inbox.external.AnonymizeResponse;
import com.caltano.platform.feature.inbox.external.MarkMessageAsReadResponse;
import com.caltano.platform.feature.inbox.external.MessageInboxSdk;
import com.caltano.platform.feature.inbox.external.SetUserIdentityResponse;
import com.caltano.platform.feature.inbox.external.SwiftlyMessageItemResponse;
import com.caltano.platform.feature.inbox.external.SwiftlyMessagesResponse;
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public abstract class NoOpMessageInboxSdk implements MessageInboxSdk, PushNotificationHandler {
    /**
     * Built once per instance and reused by all five inbox methods, so every failure they return
     * holds the same Error.Unknown object wrapping the same IllegalArgumentException.
     */
    public final Error.Unknown unsupportedError = new Error.Unknown(new IllegalArgumentException("This functionality is not supported by OneSignal"));

    @Override
    public final Object getAllMessages(@NotNull Continuation<? super SwiftlyMessagesResponse> continuation) {
        // Returning a value directly from this suspend-style signature, instead of resuming the
        // continuation later, means the call finishes without suspending; the same holds for the
        // other four inbox methods.
        return new SwiftlyMessagesResponse.Error(unsupportedError);
    }

    @Override
    public final Object getMessageDetails(@NotNull String s, @NotNull Continuation<? super SwiftlyMessageItemResponse> continuation) {
        return new SwiftlyMessageItemResponse.Error(unsupportedError);
    }

    @Override
    public final Object markMessageAsRead(@NotNull String s, @NotNull Continuation<? super MarkMessageAsReadResponse> continuation) {
        return new MarkMessageAsReadResponse.Error(unsupportedError);
    }

    @Override
    public final Object setUserIdentity(@NotNull String s, @NotNull Continuation<? super SetUserIdentityResponse> continuation) {
        return new SetUserIdentityResponse.Error(unsupportedError);
    }

    @Override
    public final Object anonymize(@NotNull Continuation<? super AnonymizeResponse> continuation) {
        return new AnonymizeResponse.Error(unsupportedError);
    }

    @Override
    public boolean isMessageInboxSupported() {
        // This is the only overridable member; the native-SDK subclass in this package overrides
        // it to return false.
        return true;
    }

    @Override
    public final void setOptIn() {
    }

    @Override
    public final void setOptOut() {

    }

    @Override
    public final void registerPushToken() {

    }

    @Override
    public final void start() {

    }
}
