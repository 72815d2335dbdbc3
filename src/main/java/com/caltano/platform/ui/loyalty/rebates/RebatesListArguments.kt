/*
 * Describes the serializable arguments for a rebates list screen as a sealed hierarchy with two
 * variants: one for all rebates and one scoped to a store. Both variants carry the same display,
 * fetch, title, empty-state and screen-attribute fields. Their defaults let callers pass only the
 * two modes. The @SerialName values are the type tags written and read during serialization, so
 * renaming them stops earlier encoded arguments from decoding.
 */
package com.caltano.platform.ui.loyalty.rebates

import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.objects.ListOfPairs
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Polymorphic
@Serializable
sealed class RebatesListArguments : Arguments {
    abstract val dataDisplayMode: RebatesListDataDisplayMode
    abstract val dataFetchMode: RebatesListDataFetchMode
    /**
     * Nullable, and both variants default it to null when no title is given.
     */
    abstract val headlineTitle: String?
    abstract val emptyStateConfig: RebatesListEmptyStateConfig
    abstract val screenAttributes: ListOfPairs<String, String>?

    @Serializable
    @SerialName("RebatesListArguments")
    data class All(
        override val dataDisplayMode: RebatesListDataDisplayMode,
        override val dataFetchMode: RebatesListDataFetchMode,
        override val headlineTitle: String? = null,
        override val emptyStateConfig: RebatesListEmptyStateConfig = RebatesListEmptyStateConfig(),
        override val screenAttributes: ListOfPairs<String, String>? = null,
        val allRebatesShareStrategy: ShareStrategy? = null,
    ) : RebatesListArguments()

    /**
     * Unlike All, this variant needs a storeId and has no share-strategy field.
     */
    @Serializable
    @SerialName("RebatesListArgumentsStoreID")
    data class StoreID(
        val storeId: String,
        override val dataDisplayMode: RebatesListDataDisplayMode,
        override val dataFetchMode: RebatesListDataFetchMode,
        override val headlineTitle: String? = null,
        override val emptyStateConfig: RebatesListEmptyStateConfig = RebatesListEmptyStateConfig(),
        override val screenAttributes: ListOfPairs<String, String>? = null,
    ) : RebatesListArguments()
}
