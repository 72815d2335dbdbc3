/*
 * Describes a link: its address, how it should be displayed, and optional label text defaulting to
 * null.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.ExternalUrlSerializer
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through ExternalUrlSerializer, not generated code.
 */
@Serializable(with = ExternalUrlSerializer::class)
public data class ExternalUrl(
    val url: String,
    val displayType: DisplayType,
    val displayText: String? = null,
)
