package com.caltano.platform.net.client.error

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Json format for `ErrorResponse` subtypes.
 */
val format = Json { configureJson() }

/**
 * Configures a Json format for `ErrorResponse` subtypes.
 */
fun JsonBuilder.configureJson() {
    // Keys in the error body that ErrorResponse doesn't declare are skipped; malformed JSON still
    // throws.
    ignoreUnknownKeys = true

    serializersModule = SerializersModule {
        polymorphic(ErrorResponseModel::class) {
            subclass(ErrorResponse::class, ErrorResponse.serializer())
        }
    }
}

/**
 * Deserialize a String to an `ErrorResponse`
 */
fun String.toErrorResponse(): ErrorResponseModel = format.decodeFromString(ErrorResponse.serializer(), this)
