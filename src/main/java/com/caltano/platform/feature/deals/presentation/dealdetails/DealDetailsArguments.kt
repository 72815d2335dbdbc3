/*
 * Holds the serializable arguments for deal details: a required deal id, plus product UPCs that
 * default to an empty list.
 */
package com.caltano.platform.feature.deals.presentation.dealdetails

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
public data class DealDetailsArguments(
    val dealId: String,
    val productUpcs: List<String> = listOf(),
) : Arguments {
    public companion object
}
