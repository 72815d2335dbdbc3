/*
 * Serializable account record pairing attributes with links kept under the JSON key "_links".
 */
package com.caltano.platform.swiftlyservice.consumer.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * verificationToken defaults to null, so JSON without it still decodes.
 */
@Serializable
public data class AccountValue(
    @SerialName("_links") val links: AccountLinks,
    val attributes: AccountAttributes,
    val verificationToken: String? = null,
)
