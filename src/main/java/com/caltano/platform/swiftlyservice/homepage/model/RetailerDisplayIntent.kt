/*
 * Enumerates two display intents whose serialized names equal their string values; decode maps an
 * instance or any case variant of that string back to a constant, and encode stringifies constants
 * only.
 */
package com.caltano.platform.swiftlyservice.homepage.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RetailerDisplayIntent(val value: String) {
    @SerialName("HideEmpty")
    HideEmpty("HideEmpty"),
    @SerialName("ShowAlways")
    ShowAlways("ShowAlways");

    override fun toString(): String = value

    companion object {
        /** Matches the same instance or, case-insensitively, its string value. */
        fun decode(thing: Any?): RetailerDisplayIntent? {
            return if (thing != null) {
                val lcThing = thing.toString().lowercase()
                // Input with no match gives null; for example "SHOWALWAYS" lowercases to
                // "showalways" and so finds ShowAlways.
                values().find { rcd -> (thing === rcd) || rcd.toString().lowercase() == lcThing }
            } else {
                null
            }
        }

        fun encode(thing: Any?): String? {
            // Any other type, including a plain string, gives null.
            return if (thing is RetailerDisplayIntent) {
                thing.toString()
            } else {
                null
            }
        }
    }
}
