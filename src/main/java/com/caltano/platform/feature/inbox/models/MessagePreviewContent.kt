package com.caltano.platform.feature.inbox.models

/**
 * What a message's preview in the list shows: a title, body text, or both.
 */
public sealed class MessagePreviewContent {
    /**
     * Preview form carrying body text only, with no title.
     */
    public data class Content(
        public val content: String,
    ) : MessagePreviewContent()

    /**
     * Preview form carrying only a title, with no body text.
     */
    public data class Title(
        public val title: String,
    ) : MessagePreviewContent()

    /**
     * Preview form carrying both a title and body text.
     */
    public data class TitleWithContent(
        public val title: String,
        public val content: String,
    ) : MessagePreviewContent()
}
