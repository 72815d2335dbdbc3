/*
 * Enum of two category display intents whose string value equals the constant name; the companion
 * converts to and from strings and returns null for anything unmatched.
 */
package com.caltano.platform.swiftlyservice.taxonomy.model

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable
enum class RetailerCategoryDisplayIntent(val value: String) {
    HIDE_EMPTY("HIDE_EMPTY"),
    SHOW_ALWAYS("SHOW_ALWAYS");

    /**
     * Decode compares input against this string, so changing a value changes which inputs decode.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Gives null for anything that is not this enum, including the plain string "HIDE_EMPTY".
         */
        fun encode(value: Any?): String? = (value as? RetailerCategoryDisplayIntent)?.toString()
        // Matches the instance itself or its string form, ignoring case
        fun decode(value: Any?): RetailerCategoryDisplayIntent? = value?.let { data -> val normalized = data.toString().lowercase(Locale.ROOT); RetailerCategoryDisplayIntent.values().firstOrNull { data == it || it.toString().lowercase(Locale.ROOT) == normalized } }
    }
}
