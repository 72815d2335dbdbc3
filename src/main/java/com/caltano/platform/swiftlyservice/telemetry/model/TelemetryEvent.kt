/*
 * A serializable telemetry event made of a type string and its EventProperty list, which
 * TelemetryApi.log sends in batches.
 */
package com.caltano.platform.swiftlyservice.telemetry.model

import kotlinx.serialization.Serializable

@Serializable

data class TelemetryEvent (
    val eventType: kotlin.String,
    val properties: kotlin.collections.List<EventProperty>
) {

    override fun toString(): String = "TelemetryEvent(" + "eventType=$eventType, " + "properties=$properties" + ")"
 }
