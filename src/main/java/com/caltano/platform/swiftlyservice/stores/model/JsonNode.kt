package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.json.JsonElement

/** Any JSON value, kept as it was received. */
typealias JsonNode = JsonElement
