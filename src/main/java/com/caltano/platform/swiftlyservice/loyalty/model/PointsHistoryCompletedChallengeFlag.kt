/*
 * Holds the one flag a completed challenge in points history can carry, converting it to and from
 * the string "Featured".
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
@Suppress("EnumEntryName")
enum class PointsHistoryCompletedChallengeFlag(val value: String) {
    Featured("Featured");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): PointsHistoryCompletedChallengeFlag? =
            value?.let { v ->
                val normalized = v.toString().lowercase(Locale.ROOT)
                // Lowercased comparison means "FEATURED" also decodes here; null input returns
                // null before this runs.
                PointsHistoryCompletedChallengeFlag.values().find { it == v || it.toString().lowercase(Locale.ROOT) == normalized }
            }
        fun encode(value: Any?): String? = value?.let { if (it is PointsHistoryCompletedChallengeFlag) it.value else null }
    }
}
