/*
 * A serializable name and value string pair that is attached to a telemetry event.
 */
package com.caltano.platform.swiftlyservice.telemetry.model

import kotlinx.serialization.Serializable

@Serializable

data class EventProperty (
    val name: kotlin.String,
    val value: kotlin.String
) {

    override fun toString(): String = "EventProperty(" + "name=$name, " + "value=$value" + ")"
 }
