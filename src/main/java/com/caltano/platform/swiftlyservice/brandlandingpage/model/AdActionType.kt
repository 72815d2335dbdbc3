/*
 * Serializable kinds of ad action, each holding a string value that toString returns; the
 * companion converts loosely typed input to and from an entry.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

@Serializable
enum class AdActionType(
    val value: String,
) {
    NONE("NONE"),

    NAVIGATE_URL("NAVIGATE_URL"),

    NAVIGATE_DEEP("NAVIGATE_DEEP"),

    ;

    override fun toString(): String = value

    companion object {
        // Matches either the same instance or a case-insensitive name match
        fun decode(obj: Any?): AdActionType? =
            if (obj == null) {
                null
            } else {
                val s = obj.toString().lowercase()

                // For example "Navigate_Url" lowercases to "navigate_url" and matches
                // NAVIGATE_URL, while input with no match gives null.
                entries.firstOrNull { value ->
                    obj == value ||
                        value.toString().lowercase() == s
                }
            }

        fun encode(obj: Any?): String? = (obj as? AdActionType)?.toString()
    }
}
