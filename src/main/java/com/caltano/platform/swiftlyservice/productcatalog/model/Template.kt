/*
 * An enum of templates whose string value is what toString returns; the companion encodes an
 * instance to that string and decodes an instance or a string back, ignoring case.
 */
package com.caltano.platform.swiftlyservice.productcatalog.model

import kotlinx.serialization.Serializable

@Serializable
public enum class Template(public val value: String) {
    NewPrice("NewPrice"),
    OnPromo("OnPromo"),
    RegPrice("RegPrice"),
    StackedNewPrice("StackedNewPrice"),
    Unavailable("Unavailable");

    override fun toString(): String = value


    public companion object {
        /**
         * Anything other than a Template encodes to null.
         */
        public fun encode(data: Any?): String? = if (data is Template) data.toString() else null

        // Matches either the same instance or a case-insensitive match of the enum's string value
        public fun decode(data: Any?): Template? {
            // Null input yields null.
            val s = data?.toString()?.lowercase() ?: return null
            for (entry in Template.values()) {
                if (data == entry) {
                    return entry
                }
                // The match ignores case, so "onpromo" and "ONPROMO" both give OnPromo.
                if (entry.toString().lowercase() == s) {
                    return entry
                }
            }
            return null
        }

    }
}
