/*
 * Holds one inbox message; its read state and received time may be null.
 */
package com.caltano.platform.feature.inbox.models

public data class SwiftlyMessageItem(
    public val id: String,
    public val read: Boolean?,
    public val receivedTime: TimeEpochSeconds?,
    public val content: SwiftlyMessageItemContent,
    public val type: SwiftlyMessageItemType,
)
