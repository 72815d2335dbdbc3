package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.PhoneAuthType
import com.caltano.platform.framework.config.WalletBottomNavigationEntry
import kotlinx.serialization.KSerializer

/** Reads "Default" or "Custom"; any other name fails to decode. */
object PhoneAuthTypeSerializer : SimpleSealedClassSerializer<PhoneAuthType>("PhoneAuthType") {
    override fun fromString(value: String): PhoneAuthType = when (value) {
        "Default" -> PhoneAuthType.Default
        "Custom" -> PhoneAuthType.Custom
        else -> throw IllegalArgumentException("Unknown PhoneAuthType: $value")
    }
}

/** A wallet entry as the plugin writes a sealed class: its type and its fields. */
object WalletBottomNavigationEntrySerializer :
    KSerializer<WalletBottomNavigationEntry> by WalletBottomNavigationEntry.serializer()
