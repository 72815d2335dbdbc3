/*
 * One store phone number: an id, the number string and a description.
 */
package com.caltano.platform.domain.store.model

public data class StorePhoneNumber(
    val id: String,
    val value: String,
    val description: String,
)
