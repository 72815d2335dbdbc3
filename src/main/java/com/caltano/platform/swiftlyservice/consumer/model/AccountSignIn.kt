/*
 * Serializable holder for one password string, read and written by kotlinx.serialization as the
 * real value.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountSignIn(val password: String) {
    /**
     * Masks the password with asterisks so that text output never shows it.
     */
    override fun toString(): String {
        return "AccountSignIn(password=****)"
    }
}
