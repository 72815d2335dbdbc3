/*
 * Lists the messaging backends a configuration can select, as a closed set of serializable
 * singletons, with None meaning no backend.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
sealed class MessagingBackend {
    @Serializable
    data object Synorio : MessagingBackend()
    @Serializable
    data object Airship : MessagingBackend()
    @Serializable
    data object OneSignal : MessagingBackend()
    @Serializable
    data object None : MessagingBackend()
}
