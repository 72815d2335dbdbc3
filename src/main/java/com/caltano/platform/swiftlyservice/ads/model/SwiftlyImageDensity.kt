/*
 * Lists image density levels as enum entries whose string value equals the name, with decode and
 * encode helpers for converting loose values.
 */
package com.caltano.platform.swiftlyservice.ads.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
enum class SwiftlyImageDensity(val value: String) {
    OneX("OneX"),
    OnePointFiveX("OnePointFiveX"),
    TwoX("TwoX"),
    ThreeX("ThreeX"),
    FourX("FourX");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): SwiftlyImageDensity? {
            if (value != null) {
                // case-insensitive match against each entry's string form
                val decodeValue = value.toString().lowercase(Locale.ROOT)
                for (en in values()) {
                    if (value == en) return en
                    // Because both sides are lowercased, "twox" or "TWOX" returns TwoX, while "2x"
                    // matches no entry and the loop falls through to null.
                    if (en.toString().lowercase(Locale.ROOT) == decodeValue) return en
                }
            }
            return null
        }

        fun encode(value: Any?): String? = if (value is SwiftlyImageDensity) value.toString() else null
    }
}
