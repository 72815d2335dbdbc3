package com.caltano.platform.feature.inbox.debug;

import org.jetbrains.annotations.Nullable;

/**
 * Gives the debug tools the push channel id of the messaging SDK, or null when it has none.
 */
public interface DebugAirshipChannelProvider {
    @Nullable
    String getChannelId();
}
