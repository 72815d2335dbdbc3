/*
 * Reads a JSON message from the web page into the WebDomainIntentMessage subtype named by its
 * intent field, or null when the intent is unknown or missing. The element is read whole, its
 * intent value is inspected, and then the element is decoded again by a local Json that uses
 * intent as its class discriminator.
 */
package com.caltano.platform.feature.webview.presentation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

public object Serializer : KSerializer<WebDomainIntentMessage?> {

    private val json: Json = Json {
        classDiscriminator = "intent"
    }

    override val descriptor: SerialDescriptor
        get() = PolymorphicSerializer(WebDomainIntentMessage::class).descriptor

    override fun deserialize(decoder: Decoder): WebDomainIntentMessage? {
        // This cast throws for any decoder that is not a JsonDecoder.
        decoder as JsonDecoder
        val element = decoder.decodeJsonElement()
        // jsonObject throws if the element is not a JSON object. For example,
        // {"intent":"Navigate",…} yields Navigate, while {"intent":"Other"} or no intent yields
        // null.
        return when (element.jsonObject["intent"]?.jsonPrimitive?.content) {
            "CloseWebView" -> json.decodeFromJsonElement<WebDomainIntentMessage.Close>(element)
            "Navigate" -> json.decodeFromJsonElement<WebDomainIntentMessage.Navigate>(element)
            "ErrorIntent" -> json.decodeFromJsonElement<WebDomainIntentMessage.Error>(element)
            else -> null
        }
    }

    override fun serialize(encoder: Encoder, value: WebDomainIntentMessage?) {
    }
}
