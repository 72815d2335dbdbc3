package com.caltano.platform.feature.inbox.airship

import com.caltano.platform.feature.inbox.debug.DebugAirshipChannelProvider
import com.caltano.platform.feature.inbox.external.MessageInboxSdk
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler

/**
 * The Airship messaging SDK: its Message Center inbox, push opt-in and the channel id for the debug tools.
 */
interface AirshipNativeSdk : MessageInboxSdk, PushNotificationHandler, DebugAirshipChannelProvider
