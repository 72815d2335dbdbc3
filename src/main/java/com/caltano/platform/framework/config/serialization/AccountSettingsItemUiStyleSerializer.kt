/*
 * Converts the variants of AccountSettingsItemUiStyle into a flat record of a type name plus two
 * booleans, and back again. deserialize collects whichever fields arrive and chooses the variant
 * from the type string only after the structure ends. serialize writes the type name and only the
 * booleans its variant uses. An unknown type or any decode error yields WithChevron with a
 * divider.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.AccountSettingsItemUiStyle
import com.caltano.platform.util.logger
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AccountSettingsItemUiStyleSerializer : KSerializer<AccountSettingsItemUiStyle> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("AccountSettingsItemUiStyle") {
            element<String>("type")
            element<Boolean>("showDivider")
            element<Boolean>("hasRowIcon")
        }

    override fun deserialize(decoder: Decoder): AccountSettingsItemUiStyle {
        try {
            val composite = decoder.beginStructure(descriptor)
            var type: String? = null
            // Absent booleans default to true, so a record holding only type "WithChevron" decodes
            // as WithChevron(showDivider = true).
            var showDivider = true
            var hasRowIcon = true

            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> type = composite.decodeStringElement(descriptor, 0)
                    1 -> showDivider = composite.decodeBooleanElement(descriptor, 1)
                    2 -> hasRowIcon = composite.decodeBooleanElement(descriptor, 2)
                    else -> logger.w { "Unexpected index when deserializing AccountSettingsItemUiStyle: $index" }
                }
            }
            composite.endStructure(descriptor)

            // The variant is chosen only after all fields are read because type may arrive after
            // the booleans. A missing type stays null and takes the else branch.
            return when (type) {
                "WithChevron" -> AccountSettingsItemUiStyle.WithChevron(showDivider)
                "Destructive" -> AccountSettingsItemUiStyle.Destructive
                "Multiline" -> AccountSettingsItemUiStyle.Multiline(hasRowIcon, showDivider)
                else -> {
                    logger.w { "Unknown AccountSettingsItemUiStyle type: $type, defaulting to WithChevron" }
                    // This fallback ignores any decoded showDivider and always uses true.
                    AccountSettingsItemUiStyle.WithChevron(showDivider = true)
                }
            }
        } catch (e: Exception) {
            // Covers failures from beginStructure or element decoding and returns the same default
            // as an unknown type.
            logger.e(e) { "Error deserializing AccountSettingsItemUiStyle" }
            return AccountSettingsItemUiStyle.WithChevron(showDivider = true)
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: AccountSettingsItemUiStyle,
    ) {
        val composite = encoder.beginStructure(descriptor)
        when (value) {
            is AccountSettingsItemUiStyle.WithChevron -> {
                composite.encodeStringElement(descriptor, 0, "WithChevron")
                composite.encodeBooleanElement(descriptor, 1, value.showDivider)
            }
            is AccountSettingsItemUiStyle.Destructive -> {
                composite.encodeStringElement(descriptor, 0, "Destructive")
                // Destructive carries no fields, so the false written for showDivider is ignored
                // on read. hasRowIcon is omitted for both Destructive and WithChevron and only
                // reaches Multiline.
                composite.encodeBooleanElement(descriptor, 1, false)
            }
            is AccountSettingsItemUiStyle.Multiline -> {
                composite.encodeStringElement(descriptor, 0, "Multiline")
                composite.encodeBooleanElement(descriptor, 1, value.showDivider)
                composite.encodeBooleanElement(descriptor, 2, value.hasRowIcon)
            }
        }
        composite.endStructure(descriptor)
    }
}
