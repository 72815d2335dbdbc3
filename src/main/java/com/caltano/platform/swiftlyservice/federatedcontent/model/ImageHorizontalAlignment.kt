/*
 * Converts image alignment between enum entries and the strings Left and Right. Decode ignores
 * case, and encode accepts only enum instances.
 */
package com.caltano.platform.swiftlyservice.federatedcontent.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * Horizontal alignment of the image within the card.
 */
@Serializable
enum class ImageHorizontalAlignment(val value: kotlin.String) {
    @SerialName(value = "Left")
    Left("Left"),
    @SerialName(value = "Right")
    Right("Right");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): com.caltano.platform.swiftlyservice.federatedcontent.model.ImageHorizontalAlignment? =
            value?.let { entryValue ->
                val lowerValue = entryValue.toString()
                    .lowercase(Locale.ROOT)

                // An entry passed in directly matches by equality. Otherwise text like "right" or
                // "RIGHT" matches Right, and unknown text gives null.
                ImageHorizontalAlignment.entries.firstOrNull { value == it || it.toString().lowercase(Locale.ROOT) == lowerValue }
            }

        /**
         * Any input that is not an entry, strings included, gives null.
         */
        fun encode(value: Any?): kotlin.String? = (value as? com.caltano.platform.swiftlyservice.federatedcontent.model.ImageHorizontalAlignment)
            ?.toString()
    }
}
