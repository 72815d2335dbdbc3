/*
 * Enumerates image densities, each carrying its own text, with companion helpers that turn values
 * into that text and back.
 */
package com.caltano.platform.swiftlyservice.brandlandingpage.model

import kotlinx.serialization.Serializable

/**
 * Image density
 *
 * Values: OneX,OnePointFiveX,TwoX,ThreeX,FourX
 */
@Serializable
public enum class SwiftlyImageDensity (public val value: String){
    OneX("OneX"),
    OnePointFiveX("OnePointFiveX"),
    TwoX("TwoX"),
    ThreeX("ThreeX"),
    FourX("FourX");

    override fun toString(): String = value

    public companion object {
        public fun encode(value: Any?): String? = if (value is SwiftlyImageDensity) "$value" else null

        public fun decode(value: Any?): SwiftlyImageDensity? = value?.let {
            val str = it.toString().lowercase()
            // Accepts the constant itself or any text matching its value ignoring case, so "twox"
            // gives TwoX; anything unmatched gives null.
            SwiftlyImageDensity.values().firstOrNull { it -> value == it || str == it.toString().lowercase() }
        }
    }
}
