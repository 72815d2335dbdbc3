/*
 * Lists shopping list action kinds, each printed as its string value; the companion converts
 * arbitrary values to and from these constants.
 */
package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlinx.serialization.Serializable

@Suppress(names = ["IMPLICIT_BOXING_IN_IDENTITY_EQUALS"])
@Serializable
public enum class ActionType(
    public val `value`: String,
) {
    ADD_ITEM(value = "ADD_ITEM"),
    UPDATE_ITEM_TITLE(value = "UPDATE_ITEM_TITLE"),
    UPDATE_ITEM_ATTRIBUTES(value = "UPDATE_ITEM_ATTRIBUTES"),
    SET_ITEM_ACTIVE(value = "SET_ITEM_ACTIVE"),
    SET_ITEM_COMPLETED(value = "SET_ITEM_COMPLETED"),
    CHANGE_ITEM_ORDER(value = "CHANGE_ITEM_ORDER"),
    DELETE_ITEM(value = "DELETE_ITEM");

    override fun toString(): String = value

    public companion object {
        /**
         * Matches either the same constant instance or any value whose text equals a constant's
         * value ignoring case, so "add_item" yields ADD_ITEM; null or unrecognized text yields
         * null.
         */
        public fun decode(`value`: Any?): ActionType? {
            if (value != null) {
                val s = value.toString().lowercase()
                return values().firstOrNull { it -> it === value || it.toString().lowercase() ==
                        s }
            }
            return null
        }

        /**
         * Inputs that are not ActionType, including matching strings, give null rather than being
         * parsed.
         */
        public fun encode(`value`: Any?): String? = (value as? ActionType)?.toString()
    }
}
