package com.caltano.platform.swiftlyservice.brandlandingpage.model

import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * Data transfer type for a carousel randomization setting, serialized by its string value.
 */
@Serializable
public enum class CarouselRandomizationStyle(
    public val value: String,
) {

    FIXED("FIXED"),
    RANDOM("RANDOM"),
    LAST_FIXED("LAST_FIXED");

    override fun toString() = value

    public companion object {
        /**
         * Anything other than this enum, including null, encodes to null.
         */
        public fun encode(value: Any?): String? = (value as? CarouselRandomizationStyle)?.toString()

        public fun decode(value: Any?): CarouselRandomizationStyle? {
            if (value == null) return null
            // Locale.ROOT keeps case folding independent of the device locale, so matching still
            // works under locales with special casing rules.
            val comparison = value.toString().lowercase(Locale.ROOT)
            // Matches the same instance or a case-insensitive string form
            return CarouselRandomizationStyle.entries.firstOrNull {
                value === it || it.toString()
                    .lowercase(Locale.ROOT) == comparison
            }
        }
    }
}
