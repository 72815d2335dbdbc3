/*
 * Enumerates error kinds, each carrying a string value that toString returns. The companion decode
 * and encode helpers convert input to and from these constants.
 */
package com.caltano.platform.swiftlyservice.search.model

import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
enum class PriceResultErrorType(public val value: String) {

    Error("Error"),

    StoreNotSelected("StoreNotSelected"),

    UnavailableAtStore("UnavailableAtStore");

    override fun toString(): String = value

    companion object {
        fun decode(o: Any?): PriceResultErrorType? =
            if (o != null) {

                val lower = o.toString().lowercase(Locale.ROOT)


                // The match ignores case against each value, so "storenotselected" yields
                // StoreNotSelected, while input matching no value yields null.
                PriceResultErrorType.values().find {
                    o === it


                            || it.toString().lowercase(Locale.ROOT) == lower


                }
            } else {
                null
            }

        fun encode(o: Any?): String? = if (o is PriceResultErrorType) "$o" else null
    }
}
