/*
 * A data-class map key whose equality compares both fields, nulls included.
 */
package com.caltano.platform.data.loyalty.rebates

internal data class QualifyingRebatesKey(
    val usState: String?,
    val productId: String?,
)
