package com.caltano.platform.feature.inbox.models

/**
 * Holds the message body as an HTML string, unparsed.
 */
public data class RawHtml(
    public val htmlContent: String,
) : MessageDetailsContent()
