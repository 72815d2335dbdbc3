/*
 * Represents a rebate's state as one of three constants, each serialized by kotlinx.serialization
 * under its constant name, which equals its value.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * Values: Draft,Published,Archived
 */
@Serializable
enum class RebateState(
    val value: String
)
{
    Draft("Draft"),
    Published("Published"),
    Archived("Archived");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Scans constants in declaration order and returns the first match, so "ARCHIVED" yields
         * Archived, while "Deleted" or null yields null.
         */
        fun decode(value: Any?): RebateState? {
            if (value != null) {
                val v = value.toString().lowercase()
                for (e in entries) {
                    if (value == e) {
                        return e
                    }
                    if (e.toString().lowercase() == v) {
                        return e
                    }
                }
            }
            return null
        }

        fun encode(value: Any?): String? {
            return if (value is RebateState) {
                value.toString()
            } else {
                null
            }
        }
    }
}
