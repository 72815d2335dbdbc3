/*
 * Serializable credentials whose secret and attributes are both optional, each defaulting to null
 * when absent.
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountPhoneSecretCredentials(val secret: String? = null, val attributes: AccountPhoneSecretCredentialsAttributes? = null)
