/*
 * Enumerates price template kinds whose string value is returned by toString. The companion decode
 * maps arbitrary input to a constant, and encode maps a constant back to its string.
 */
package com.caltano.platform.swiftlyservice.search.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
enum class PriceTemplate(public val value: String) {

    NewPrice("NewPrice"),

    OnPromo("OnPromo"),

    RegPrice("RegPrice"),

    StackedNewPrice("StackedNewPrice"),

    Unavailable("Unavailable");

    override fun toString(): String = value

    companion object {
        fun decode(o: Any?): PriceTemplate? =
            if (o != null) {

                val lower = o.toString().lowercase(Locale.ROOT)


                // Both sides are lowercased before comparing, so "onpromo" decodes to OnPromo, and
                // input matching no value returns null.
                PriceTemplate.values().find {
                    o === it


                            || it.toString().lowercase(Locale.ROOT) == lower


                }
            } else {
                null
            }

        /**
         * Any input that is not a PriceTemplate, including a plain string, encodes to null.
         */
        fun encode(o: Any?): String? = if (o is PriceTemplate) "$o" else null
    }
}
