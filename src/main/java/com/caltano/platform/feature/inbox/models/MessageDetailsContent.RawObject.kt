package com.caltano.platform.feature.inbox.models

/**
 * Holds the message untyped and as-is; it may be null.
 */
public data class RawObject(
    public val message: Any?,
) : MessageDetailsContent()
