/*
 * Holds optional store flags; darkStore stays null when the input leaves it out.
 */
package com.caltano.platform.swiftlyservice.stores.model

import kotlinx.serialization.Serializable

@Serializable
public data class StoreAttributes(
    val darkStore: Boolean? = null,
)
