package com.caltano.platform.feature.inbox.koin

import com.caltano.platform.feature.inbox.airship.AirshipNativeSdk
import com.caltano.platform.feature.inbox.synorio.SynorioNativeSdk
import com.caltano.platform.feature.inbox.onesignal.OneSignalNativeSdk

/**
 * Bundles the three native inbox SDK instances, each exposed as a read-only public property; an SDK the
 * app does not configure is null.
 */
public class CommonInboxKoinModuleProvider(
    public val synorioNativeSdk: SynorioNativeSdk?,
    public val airshipNativeSdk: AirshipNativeSdk?,
    public val oneSignalNativeSdk: OneSignalNativeSdk?,
)
