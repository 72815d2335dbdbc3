/*
 * Names the display decorator of a rebate, with None as an explicit constant distinct from a null
 * result of decode.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.Serializable

/**
 * Values: None,Featured,ExpiringSoon,New
 */
@Serializable
enum class RebateDecorator(
    val value: String
)
{
    None("None"),
    Featured("Featured"),
    ExpiringSoon("ExpiringSoon"),
    New("New");

    override fun toString(): String {
        return value
    }

    companion object {
        fun decode(value: Any?): RebateDecorator? {
            if (value != null) {
                val v = value.toString().lowercase()
                for (e in entries) {
                    // An argument that is already a RebateDecorator returns here unchanged; any
                    // other type is compared only through its toString text below.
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

        /**
         * Returns the constant's string, for example "ExpiringSoon".
         */
        fun encode(value: Any?): String? {
            return if (value is RebateDecorator) {
                value.toString()
            } else {
                null
            }
        }
    }
}
