/*
 * Pairs a message id with its detail content.
 */
package com.caltano.platform.feature.inbox.models

public data class MessageDetails(
    public val id: String,
    public val content: MessageDetailsContent,
)
