package com.caltano.platform.feature.inbox.synorio

import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler

/**
 * The Synorio messaging SDK: its app inbox, the shopper's identity and push opt-in.
 */
interface SynorioNativeSdk : MessageInboxSdk, PushNotificationHandler
