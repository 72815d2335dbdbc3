/*
 * Serializable name-and-properties record that the logger queues in the batcher.
 */
package com.caltano.platform.telemetry.logger.model

import kotlinx.serialization.Serializable

@Serializable
internal data class SwiftlyEvent(
    val name: String,
    val properties: Map<String, String> = emptyMap(),
)
