package com.caltano.platform.feature.inbox.models

import kotlinx.datetime.Instant

/**
 * Content is a MessagePreviewContent value such as Title, Content or TitleWithContent.
 */
public data class MessagePreview(
    public val id: String,
    public val content: MessagePreviewContent,
    public val timeStamp: Instant,
    public val isRead: Boolean,
)
