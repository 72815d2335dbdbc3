package com.caltano.platform.feature.inbox.models

/**
 * The body of a message's details, in the form its inbox gives it.
 */
public sealed class MessageDetailsContent {
    /**
     * Holds the message body as an HTML string, unparsed.
     */
    public data class RawHtml(
        public val htmlContent: String,
    ) : MessageDetailsContent()

    /**
     * Holds the message untyped and as-is; it may be null.
     */
    public data class RawObject(
        public val message: Any?,
    ) : MessageDetailsContent()
}
