package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * Represents the different statuses a category mapping can have.
 * @property value The string value representing the status.
 */
@Serializable
enum class CategoryMappingStatus(val value: String) {    
    /**
     * Not yet categorized.
     */
    UNCATEGORIZED("UNCATEGORIZED"),
    /**
     * Categorized automatically.
     */
    AUTOMATIC("AUTOMATIC"),
    /**
     * Categorized manually.
     */
    MANUAL("MANUAL");

    override fun toString(): String = value

    companion object {
        
        /**
         * Matches an entry itself or its wire value in any case, so "manual" gives MANUAL. Null or
         * unknown input returns null instead of throwing.
         */
        fun decode(value: Any?): CategoryMappingStatus? = value?.let { value ->
            val lowerValue = value.toString().lowercase()
            entries.firstOrNull { it == value || it.toString().lowercase() == lowerValue }
        }
        /**
         * Anything other than a CategoryMappingStatus encodes to null.
         */
        fun encode(value: Any?): String? = when (value) {
            is CategoryMappingStatus -> value.toString()
            else -> null
        }
    }
}
