/*
 * Converts AccountSettingsSection to and from a four-field structure and hands its items to
 * AccountSettingsItemSerializer through a ListSerializer. Decoding mirrors the item serializer:
 * fields land in nullable locals in decode order, an unknown key name becomes Custom01 and an
 * unknown visibility becomes null. Any exception produces a ForceHidden section with no items.
 * serialize always writes key and omits a null title, visibility or items.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.AccountSettingsItem
import com.caltano.platform.framework.config.AccountSettingsSection
import com.caltano.platform.framework.config.AccountSettingsSectionKey
import com.caltano.platform.framework.config.AccountSettingsSectionVisibility
import com.caltano.platform.util.logger
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountSettingsSectionSerializer : KSerializer<AccountSettingsSection> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("AccountSettingsSection") {
            element<String>("key")
            element<String>("title", isOptional = true)
            element<String>("visibility", isOptional = true)
            // Index 3 declared here is the index hard-coded for items in both deserialize and
            // serialize.
            element<List<AccountSettingsItem>>("items", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): AccountSettingsSection {
        try {
            val composite = decoder.beginStructure(descriptor)
            var key: AccountSettingsSectionKey? = null
            var title: String? = null
            var visibility: AccountSettingsSectionVisibility? = null
            var items: List<AccountSettingsItem>? = null

            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        val keyString = composite.decodeStringElement(descriptor, 0)
                        key =
                            try {
                                AccountSettingsSectionKey.valueOf(keyString)
                            } catch (e: IllegalArgumentException) {
                                logger.w { "Unknown AccountSettingsSectionKey: $keyString, defaulting to Custom1" }
                                // An unrecognised key is kept as a section with the Custom01 key
                                // rather than rejected, and a missing key also ends as Custom01
                                // further down.
                                AccountSettingsSectionKey.Custom01
                            }
                    }
                    1 -> title = composite.decodeStringElement(descriptor, 1)
                    2 -> {
                        val visibilityString = composite.decodeStringElement(descriptor, 2)
                        visibility =
                            try {
                                AccountSettingsSectionVisibility.valueOf(visibilityString)
                            } catch (e: IllegalArgumentException) {
                                logger.w { "Unknown AccountSettingsSectionVisibility: $visibilityString, using null" }
                                null
                            }
                    }
                    3 -> {
                        try {
                            // Each list element goes through AccountSettingsItemSerializer, which
                            // catches its own errors and returns a ForceHidden item, so one bad
                            // item normally stays in the list as a hidden entry. This catch covers
                            // failures in the list structure itself, after which items is null.
                            items = composite.decodeSerializableElement(descriptor, 3, ListSerializer(AccountSettingsItemSerializer))
                        } catch (e: Exception) {
                            logger.w(e) { "Error deserializing items list, skipping" }
                            items = null
                        }
                    }
                    else -> logger.w { "Unexpected index when deserializing AccountSettingsSection: $index" }
                }
            }
            composite.endStructure(descriptor)

            // A null items value is passed through as null rather than replaced by an empty list,
            // so callers see null both when the field is absent and when the list failed to
            // decode.
            return AccountSettingsSection(
                key = key ?: AccountSettingsSectionKey.Custom01,
                title = title,
                visibility = visibility,
                items = items,
            )
        } catch (e: Exception) {
            logger.e(e) { "Error deserializing AccountSettingsSection" }
            // This has the same fallback shape as the item serializer, Custom01 and ForceHidden
            // with null fields, so a corrupt section is hidden and the enclosing decode does not
            // fail.
            return AccountSettingsSection(
                key = AccountSettingsSectionKey.Custom01,
                title = null,
                visibility = AccountSettingsSectionVisibility.ForceHidden,
                items = null,
            )
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: AccountSettingsSection,
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.key.name)
        value.title?.let { composite.encodeStringElement(descriptor, 1, it) }
        value.visibility?.let { composite.encodeStringElement(descriptor, 2, it.name) }
        // A new ListSerializer wrapper is built on each call here and in deserialize. Items
        // round-trip because each is written with the same serializer used to read it.
        value.items?.let { composite.encodeSerializableElement(descriptor, 3, ListSerializer(AccountSettingsItemSerializer), it) }
        composite.endStructure(descriptor)
    }
}
