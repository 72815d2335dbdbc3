/*
 * Wraps a list of SwiftlyMessageItem values as one typed value.
 */
package com.caltano.platform.feature.inbox.models

public data class SwiftlyMessages(
    public val value: List<SwiftlyMessageItem>,
)
