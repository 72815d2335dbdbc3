/*
 * Enumerates 51 two-letter codes, the fifty states plus DC. Each entry's serial name, value and
 * toString equal its code, so JSON text and decode/encode use the bare code.
 */
package com.caltano.platform.swiftlyservice.loyalty.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: AL,AK,AZ,AR,CA,CO,CT,DE,DC,FL,GA,HI,ID,IL,IN,IA,KS,KY,LA,ME,MD,MA,MI,MN,MS,MO,MT,NE,NV,NH,NJ,NM,NY,NC,ND,OH,OK,OR,PA,RI,SC,SD,TN,TX,UT,VT,VA,WA,WV,WI,WY
 */
@Serializable
enum class UsStates(val value: String) {
    @SerialName("AL")
    AL("AL"),
    @SerialName("AK")
    AK("AK"),
    @SerialName("AZ")
    AZ("AZ"),
    @SerialName("AR")
    AR("AR"),
    @SerialName("CA")
    CA("CA"),
    @SerialName("CO")
    CO("CO"),
    @SerialName("CT")
    CT("CT"),
    @SerialName("DE")
    DE("DE"),
    /**
     * Entries run in alphabetical order of name, not of code (AK after AL, DC between DE and FL),
     * and entries and ordinal follow that order.
     */
    @SerialName("DC")
    DC("DC"),
    @SerialName("FL")
    FL("FL"),
    @SerialName("GA")
    GA("GA"),
    @SerialName("HI")
    HI("HI"),
    @SerialName("ID")
    ID("ID"),
    @SerialName("IL")
    IL("IL"),
    /**
     * Kotlin's keyword is the lowercase in, so IN is a plain entry name; decode("in") and
     * decode("IN") both return it.
     */
    @SerialName("IN")
    IN("IN"),
    @SerialName("IA")
    IA("IA"),
    @SerialName("KS")
    KS("KS"),
    @SerialName("KY")
    KY("KY"),
    @SerialName("LA")
    LA("LA"),
    @SerialName("ME")
    ME("ME"),
    @SerialName("MD")
    MD("MD"),
    @SerialName("MA")
    MA("MA"),
    @SerialName("MI")
    MI("MI"),
    @SerialName("MN")
    MN("MN"),
    @SerialName("MS")
    MS("MS"),
    @SerialName("MO")
    MO("MO"),
    @SerialName("MT")
    MT("MT"),
    @SerialName("NE")
    NE("NE"),
    @SerialName("NV")
    NV("NV"),
    @SerialName("NH")
    NH("NH"),
    @SerialName("NJ")
    NJ("NJ"),
    @SerialName("NM")
    NM("NM"),
    @SerialName("NY")
    NY("NY"),
    @SerialName("NC")
    NC("NC"),
    @SerialName("ND")
    ND("ND"),
    @SerialName("OH")
    OH("OH"),
    @SerialName("OK")
    OK("OK"),
    @SerialName("OR")
    OR("OR"),
    @SerialName("PA")
    PA("PA"),
    @SerialName("RI")
    RI("RI"),
    @SerialName("SC")
    SC("SC"),
    @SerialName("SD")
    SD("SD"),
    @SerialName("TN")
    TN("TN"),
    @SerialName("TX")
    TX("TX"),
    @SerialName("UT")
    UT("UT"),
    @SerialName("VT")
    VT("VT"),
    @SerialName("VA")
    VA("VA"),
    @SerialName("WA")
    WA("WA"),
    @SerialName("WV")
    WV("WV"),
    @SerialName("WI")
    WI("WI"),
    @SerialName("WY")
    WY("WY");

    override fun toString(): String = value

    companion object {
        /** Case-insensitive lookup; null or an unmatched value gives null. */
        fun decode(value: Any?): UsStates? {
            if (value == null) return null
            val v = value.toString().lowercase()
            // Linear scan of the 51 entries. "tx" gives TX, while a full name such as "Texas" or a
            // code with spaces around it gives null.
            return entries.find { value == it || it.toString().lowercase() == v }
        }

        /**
         * A code string such as "NY" encodes to null; only an entry returns its code.
         */
        fun encode(value: Any?): String? = if (value is UsStates) value.toString() else null
    }
}
