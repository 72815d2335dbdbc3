/*
 * Maps block sizes M and L between enum entries and their string form. Decode ignores case, and
 * encode returns the serial string.
 */
package com.caltano.platform.swiftlyservice.federatedcontent.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
enum class ContentBlockSize(val value: kotlin.String) {
    @SerialName(value = "M")
    M("M"),
    @SerialName(value = "L")
    L("L");

    override fun toString(): String = value

    companion object {
        /**
         * Null gives null. Other input is turned into a string and lowercased, so "l" or "L" both
         * give L, while unmatched text such as "XL" gives null.
         */
        fun decode(value: Any?): com.caltano.platform.swiftlyservice.federatedcontent.model.ContentBlockSize? =
            value?.let { entryValue ->
                val lowerValue = entryValue.toString()
                    .lowercase(Locale.ROOT)

                ContentBlockSize.entries.firstOrNull { value == it || it.toString().lowercase(Locale.ROOT) == lowerValue }
            }

        /**
         * Any input that is not an entry, strings included, gives null.
         */
        fun encode(value: Any?): kotlin.String? = (value as? com.caltano.platform.swiftlyservice.federatedcontent.model.ContentBlockSize)
            ?.toString()
    }
}
