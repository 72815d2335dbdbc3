/*
 * Serializable item kinds whose string value doubles as toString, with companion helpers
 * converting between enum and string.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Serializable
public enum class ItemType(public val `value`: String) {
    PRODUCT("PRODUCT"),
    OFFER("OFFER"),
    ;

    public override fun toString(): String = value

    public companion object {
        public fun encode(value: Any?): String? = if (value is ItemType) value.toString() else null

        /**
         * Compares lowercased toString output, so "offer" or "Offer" yield OFFER; null or
         * unmatched input yields null.
         */
        public fun decode(value: Any?): ItemType? = if (value != null) {
            val str = value.toString().lowercase()
            ItemType.values().find {
                value === it || str == it.toString().lowercase()
            }
        } else {
            null
        }

    }
}
