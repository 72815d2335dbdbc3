/*
 * Builds a Json format that decodes error bodies into SwiftlyErrorResponse, registered as the
 * polymorphic subtype of SwiftlyErrorResponseModel.
 */
package com.caltano.platform.net.client.error

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Json format for `SwiftlyErrorResponse` subtypes.
 */
val swiftlyErrorFormat = Json {
    // Keys in a body that the model lacks are skipped rather than failing the decode.
    ignoreUnknownKeys = true

    serializersModule = SerializersModule {
        polymorphic(SwiftlyErrorResponseModel::class) {
            subclass(SwiftlyErrorResponse::class, SwiftlyErrorResponse.serializer())
        }
    }
}

/**
 * Deserialize a String to an `SwiftlyErrorResponse`
 */
fun String.toSwiftlyErrorResponse(): SwiftlyErrorResponseModel =
    swiftlyErrorFormat.decodeFromString(SwiftlyErrorResponse.serializer(), this)
