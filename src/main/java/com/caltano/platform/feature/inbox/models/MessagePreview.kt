package com.caltano.platform.feature.inbox.models

import com.google.android.gms.common.api.internal.zabw
import kotlinx.datetime.Instant

/**
 * Content is a zabw value such as Title, Content or TitleWithContent.
 */
public data class MessagePreview(
    public val id: String,
    public val content: zabw,
    public val timeStamp: Instant,
    public val isRead: Boolean,
)
