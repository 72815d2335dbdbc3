/*
 * Describes, as a serializable sealed hierarchy, where a rebates list gets its data: explicit ids,
 * a qualifying product, a US state, a list state with optional category, or coordinates.
 */
package com.caltano.platform.ui.loyalty.rebates

import kotlinx.serialization.Serializable

@Serializable
sealed class RebatesListDataFetchMode {

    @Serializable
    data class ByIds(val rebateIds: List<String>) : RebatesListDataFetchMode()

    @Serializable
    data class ProductQualifying(val productId: String) : RebatesListDataFetchMode()

    @Serializable
    data class ByUSAState(val usaState: String) : RebatesListDataFetchMode()

    /**
     * Since categoryId defaults to null, serialized input may omit it.
     */
    @Serializable
    data class ByState(val state: RebatesListState?, val categoryId: String? = null) :
        RebatesListDataFetchMode()

    @Serializable
    data class ByLatLong(val lat: Float, val long: Float) : RebatesListDataFetchMode()
}
