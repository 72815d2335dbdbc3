/*
 * Makes the abstract no-op inbox concrete under the native SDK interface, while reporting the
 * inbox as unsupported.
 */
package com.caltano.platform.feature.inbox;

import com.caltano.platform.feature.inbox.onesignal.OneSignalNativeSdk;

public final class NoOpOneSignalNativeSdk extends NoOpMessageInboxSdk implements OneSignalNativeSdk {
    @Override
    public final boolean isMessageInboxSupported() {
        return false;
    }
}
