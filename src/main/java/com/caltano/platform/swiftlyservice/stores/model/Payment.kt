/*
 * Serializable payment enum whose text value serves as both serial name and string form; its
 * companion converts loosely between arbitrary values and entries.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Payment(val value: String) {
    @SerialName("TBD")
    TBD("TBD");

    override fun toString(): String {
        return value
    }

    companion object {
        // Matches either the same entry or its text, ignoring case
        fun decode(v: Any?): Payment? {
            if (v == null) {
                return null
            }
            val s = v.toString().lowercase()
            Payment.values().forEach {
                if (v === it) {
                    return it
                }
                if (it.toString().lowercase() == s) {
                    return it
                }
            }
            // Unmatched input such as "cash" yields null rather than an exception.
            return null
        }

        fun encode(v: Any?): String? {
            // Only actual entries encode; the plain string "TBD" gives null.
            return if (v is Payment) v.toString() else null
        }
    }
}
