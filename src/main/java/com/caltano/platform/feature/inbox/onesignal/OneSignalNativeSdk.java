package com.caltano.platform.feature.inbox.onesignal;

import com.caltano.platform.feature.inbox.external.MessageInboxSdk;
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler;

/**
 * Public interface for the MessageInbox SDK functionality.
 */
public interface OneSignalNativeSdk extends MessageInboxSdk, PushNotificationHandler {
}
