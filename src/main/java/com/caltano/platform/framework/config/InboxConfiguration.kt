/*
 * Holds serializable on/off flags for the inbox feature, each defaulting to false.
 */
package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

@Serializable
data class InboxConfiguration(
    val isInboxEnabled: Boolean = false,
    val isMessageDeleteEnabled: Boolean = false,
    val useDebugOnlyInbox: Boolean = false,
)
