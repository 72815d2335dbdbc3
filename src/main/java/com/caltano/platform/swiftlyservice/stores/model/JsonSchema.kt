package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON Schema object. All fields are optional.
 *
 * @property id The schema id
 * @property dollarRef Serialized as `$ref`
 * @property dollarSchema Serialized as `$schema`
 * @property disallow Schemas listed under `disallow`
 * @property extendsextends Schemas listed under `extendsextends`
 * @property required Whether the value is required
 * @property readonly Whether the value is read-only
 * @property description Schema description
 * @property extends Schemas listed under `extends`
 */
@Serializable
public data class JsonSchema(
    val id: String? = null,
    @SerialName("\$ref") val dollarRef: String? = null,
    @SerialName("\$schema") val dollarSchema: String? = null,
    val disallow: List<JsonSchema>? = null,
    val extendsextends: List<JsonSchema>? = null,
    val required: Boolean? = null,
    val readonly: Boolean? = null,
    val description: String? = null,
    @SerialName("extends") val extends: List<JsonSchema>? = null,
)
