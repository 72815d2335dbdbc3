/*
 * Converts AccountSettingsItem to and from a six-field structure, decoding tolerantly so that bad
 * or unknown input yields a usable item instead of an exception. deserialize reads fields in
 * whatever order the decoder reports them and keeps each in a nullable local. It builds the item
 * only after DECODE_DONE. Enum fields travel as their constant names, and nested fields go through
 * ExternalUrlSerializer and AccountSettingsItemUiStyleSerializer. serialize writes the same
 * indices, always emitting key and skipping null optionals, so its output reads back through
 * deserialize.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.AccountSettingsItem
import com.caltano.platform.framework.config.AccountSettingsItemKey
import com.caltano.platform.framework.config.AccountSettingsItemUiStyle
import com.caltano.platform.framework.config.AccountSettingsItemVisibility
import com.caltano.platform.framework.config.ExternalUrl
import com.caltano.platform.util.logger
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountSettingsItemSerializer : KSerializer<AccountSettingsItem> {
    /**
     * The element indices 0 to 5 declared here are the numbers that both deserialize and serialize
     * hard-code, so reordering or inserting an element means updating both when branches and every
     * encode call.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("AccountSettingsItem") {
            element<String>("key")
            element<String>("title", isOptional = true)
            element<String>("subtitle", isOptional = true)
            element<String>("visibility", isOptional = true)
            element<ExternalUrl>("externalUrl", isOptional = true)
            element<AccountSettingsItemUiStyle>("uiStyle", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): AccountSettingsItem {
        // Any exception escaping the body is caught at the end and turned into a ForceHidden
        // placeholder, including one from beginStructure or a plain string decode, so callers
        // never see a decode failure from this method.
        try {
            val composite = decoder.beginStructure(descriptor)
            // Each local stays null unless its element appears, and an element that appears twice
            // overwrites the earlier value.
            var key: AccountSettingsItemKey? = null
            var title: String? = null
            var subtitle: String? = null
            var visibility: AccountSettingsItemVisibility? = null
            var externalUrl: ExternalUrl? = null
            var uiStyle: AccountSettingsItemUiStyle? = null

            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The key is stored as the enum constant name and matched exactly by
                        // valueOf, so any name that is not a constant, such as a differently cased
                        // one, falls back to Custom rather than failing the item.
                        val keyString = composite.decodeStringElement(descriptor, 0)
                        key =
                            try {
                                AccountSettingsItemKey.valueOf(keyString)
                            } catch (e: IllegalArgumentException) {
                                logger.w { "Unknown AccountSettingsItemKey: $keyString, defaulting to Custom" }
                                AccountSettingsItemKey.Custom
                            }
                    }
                    1 -> title = composite.decodeStringElement(descriptor, 1)
                    2 -> subtitle = composite.decodeStringElement(descriptor, 2)
                    3 -> {
                        val visibilityString = composite.decodeStringElement(descriptor, 3)
                        // Unlike key, an unrecognised visibility becomes null instead of a
                        // fallback constant.
                        visibility =
                            try {
                                AccountSettingsItemVisibility.valueOf(visibilityString)
                            } catch (e: IllegalArgumentException) {
                                logger.w { "Unknown AccountSettingsItemVisibility: $visibilityString" }
                                null
                            }
                    }
                    4 -> {
                        // A failure in the nested value is contained here, so one bad externalUrl
                        // or uiStyle drops only that field and decoding of the remaining fields
                        // continues.
                        try {
                            externalUrl = composite.decodeSerializableElement(descriptor, 4, ExternalUrlSerializer)
                        } catch (e: Exception) {
                            logger.w(e) { "Error deserializing externalUrl, skipping" }
                            externalUrl = null
                        }
                    }
                    5 -> {
                        try {
                            uiStyle = composite.decodeSerializableElement(descriptor, 5, AccountSettingsItemUiStyleSerializer)
                        } catch (e: Exception) {
                            logger.w(e) { "Error deserializing uiStyle, skipping" }
                            uiStyle = null
                        }
                    }
                    else -> logger.w { "Unexpected index when deserializing AccountSettingsItem: $index" }
                }
            }
            composite.endStructure(descriptor)

            // An item with no key element gets Custom here, the same value an unknown key name
            // produces.
            return AccountSettingsItem(
                key = key ?: AccountSettingsItemKey.Custom,
                title = title,
                subtitle = subtitle,
                visibility = visibility,
                externalUrl = externalUrl,
                uiStyle = uiStyle,
            )
        } catch (e: Exception) {
            logger.e(e) { "Error deserializing AccountSettingsItem" }
            // The fallback is marked ForceHidden with every optional field null. A corrupt entry
            // therefore yields a hidden item and does not abort a surrounding list decode.
            return AccountSettingsItem(
                key = AccountSettingsItemKey.Custom,
                title = null,
                subtitle = null,
                visibility = AccountSettingsItemVisibility.ForceHidden,
                externalUrl = null,
                uiStyle = null,
            )
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: AccountSettingsItem,
    ) {
        val composite = encoder.beginStructure(descriptor)
        // key.name is always written, matching the valueOf lookup on read. The other fields are
        // omitted when null rather than encoded, so they read back as null.
        composite.encodeStringElement(descriptor, 0, value.key.name)
        value.title?.let { composite.encodeStringElement(descriptor, 1, it) }
        value.subtitle?.let { composite.encodeStringElement(descriptor, 2, it) }
        value.visibility?.let { composite.encodeStringElement(descriptor, 3, it.name) }
        value.externalUrl?.let { composite.encodeSerializableElement(descriptor, 4, ExternalUrlSerializer, it) }
        value.uiStyle?.let { composite.encodeSerializableElement(descriptor, 5, AccountSettingsItemUiStyleSerializer, it) }
        composite.endStructure(descriptor)
    }
}
