package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

/**
 * The mutability settings of a setting.
 *
 * Enum values:
 *      MUTABLE
 *      WRITE_ONCE
 *      EXCLUDED
 *
 * @property value : string representation for the enum.
 */
@Serializable
@Suppress("EnumEntryName")
public enum class AccountAttributeMutability(public val value: kotlin.String) {
    MUTABLE("MUTABLE"),
    WRITE_ONCE("WRITE_ONCE"),
    EXCLUDED("EXCLUDED"),
    ;

    /**
     * Returns the wire value, which decode compares against and encode emits.
     */
    public override fun toString(): kotlin.String = value
    public companion object {
        public fun decode(value: Any?): AccountAttributeMutability? {
            if(value == null) return null
            // Any non-null input is stringified and compared case-insensitively, so "write_once"
            // and "WRITE_ONCE" both decode to WRITE_ONCE.
            val stringValue = value.toString().lowercase()
            for (enumInstance in AccountAttributeMutability.values()) {
                // Matches the instance itself or its name, ignoring case
                val newCodingFormatMatch = value == enumInstance || stringValue == enumInstance.toString().lowercase()
                if (newCodingFormatMatch) {
                    return enumInstance
                }
            }
            // Unrecognised input yields null rather than throwing.
            return null;
        }

        public fun encode(obj: Any?): String? {
            if(obj is AccountAttributeMutability) return obj.toString();
            return null;
        }
    }
}
