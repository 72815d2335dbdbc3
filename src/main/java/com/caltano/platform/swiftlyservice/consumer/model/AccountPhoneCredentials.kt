/*
 * Serializable holder for one phone string; toString prints the phone value unmasked.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountPhoneCredentials(val phone: String) {
    override fun toString(): String {
        return "AccountPhoneCredentials(phone=$phone)"
    }
}
