/*
 * Bare postal address strings, lacking the id, alias and default flag.
 */
package com.caltano.platform.domain.priretix.model

data class Address(
    val firstLine: String,
    val city: String,
    val state: String,
    val postalCode: String,
)
