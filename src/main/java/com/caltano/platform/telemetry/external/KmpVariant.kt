package com.caltano.platform.telemetry.external

/**
 * Holds a variant's raw string value, or null when it has none.
 */
data class KmpVariant(
    val value: String?,
)
