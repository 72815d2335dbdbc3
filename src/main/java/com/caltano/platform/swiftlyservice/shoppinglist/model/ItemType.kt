package com.caltano.platform.swiftlyservice.shoppinglist.model

import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

@Serializable
public enum class ItemType(public val `value`: String) {
    PRODUCT("PRODUCT"),
    OFFER("OFFER"),
    ;

    public override fun toString(): String = value

    public companion object {
        /**
         * PUBLICATION may build this more than once under contention, but all callers get one
         * published instance.
         */
        private val cachedSerializer: KSerializer<ItemType> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            createAnnotatedEnumSerializer(
                "com.caltano.platform.swiftlyservice.shoppinglist.model.ItemType",
                ItemType.values(),
                arrayOf("PRODUCT", "OFFER"),
                arrayOf(null, null),
            )
        }

        /**
         * Non-ItemType input gives null instead of throwing.
         */
        public fun encode(value: Any?): String? = if (value is ItemType) value.toString() else null

        /**
         * Matching ignores case, so "offer" gives OFFER; null or an unmatched value gives null.
         */
        public fun decode(value: Any?): ItemType? = if (value != null) {
            val str = value.toString().lowercase()
            ItemType.values().find {
                value === it || str == it.toString().lowercase()
            }
        } else {
            null
        }

        public fun serializer():
            KSerializer<ItemType> = cachedSerializer
    }
}
