/*
 * Copies navigation arguments into the rebate list state and marks the arguments as applied. Most
 * of the work is choosing the grid empty state. A grid empty state supplied in the arguments wins.
 * Otherwise only a by-state fetch of claimed or redeemed rebates gets a built-in view, with title
 * and text looked up through the view model's string provider. The category id comes only from a
 * by-state fetch mode, screen attributes are flattened into a map, and the share strategy is kept
 * only for the All argument kind.
 */
package app.rebates.reducers

import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.loyalty.rebates.DefaultRebatesListViewModel
import com.caltano.platform.ui.loyalty.rebates.RebatesListArguments
import com.caltano.platform.ui.loyalty.rebates.RebatesListDataFetchMode
import com.caltano.platform.ui.loyalty.rebates.RebatesListEmptyStateConfig
import com.caltano.platform.ui.loyalty.rebates.RebatesListModelState
import com.caltano.platform.ui.loyalty.rebates.RebatesListState
import kotlin.NoWhenBranchMatchedException

/**
 * Builds the updated [RebatesListModelState] from the provided [RebatesListArguments].
 */
internal class RebatesListStateBuilder(
    private val arguments: RebatesListArguments,
    private val viewModel: DefaultRebatesListViewModel,
    private val sourceTag: String?,
) : (RebatesListModelState) -> RebatesListModelState {
    /**
     * Each field set below is overwritten from the arguments, so a null argument such as the
     * headline title, category id or share strategy clears the value the state held before.
     */
    override fun invoke(state: RebatesListModelState): RebatesListModelState {
        val dataDisplayMode = arguments.dataDisplayMode
        val dataFetchMode = arguments.dataFetchMode
        val headlineTitle = arguments.headlineTitle
        // The carousel browse-button flag passes through unchanged. Only the grid empty state gets
        // a fallback, and only when the arguments leave it null.
        val emptyState =
            RebatesListEmptyStateConfig(
                arguments.emptyStateConfig.showEmptyCarouselBrowseCategoryButton,
                arguments.emptyStateConfig.gridEmptyStateViewState
                    ?: when (val mode = arguments.dataFetchMode) {
                        is RebatesListDataFetchMode.ByState ->
                            when (mode.state) {
                                // Claimed lists get the clip icon and the clipped-coupons title
                                // and description strings.
                                RebatesListState.CLAIMED ->
                                    SwiftlyEmptyStateViewState(
                                        icon = SemanticIcon.Clip,
                                        iconColor = SemanticColor.TextInputError,
                                        title =
                                            viewModel.viewModelDependencies.stringProvider.string(Strings.clipped_coupons_emptystate_title),
                                        text =
                                            viewModel.viewModelDependencies.stringProvider.string(Strings.clipped_coupons_emptystate_description),
                                    )

                                // Redeemed lists get the redeemed-coupons icon and title, and the
                                // description depends on the app configuration's rebate CTA style.
                                RebatesListState.REDEEMED ->
                                    SwiftlyEmptyStateViewState(
                                        icon = SemanticIcon.RedeemedCoupons,
                                        iconColor = SemanticColor.TextInputError,
                                        title =
                                            viewModel.viewModelDependencies.stringProvider.string(Strings.redeemed_coupons_emptystate_title),
                                        text =
                                            // The description is picked by the CTA style's ordinal.
                                            when (
                                                viewModel.viewModelDependencies.appConfigurationProvider.loyaltyConfiguration
                                                    .rebatesConfiguration.rebateCtaStyle.ordinal
                                            ) {
                                                // Ordinal 0 takes the general redeemed description.
                                                0 ->
                                                    viewModel.viewModelDependencies.stringProvider.string(Strings.redeemed_coupons_emptystate_description)
                                                // Ordinal 1 takes the clip-and-scan description.
                                                1 ->
                                                    viewModel.viewModelDependencies.stringProvider.string(Strings.redeemed_coupons_clip_and_scan_empty_state_description)
                                                // Ordinal 2 takes the scan-only description. Any
                                                // higher ordinal throws, so adding or reordering CTA
                                                // style constants changes or breaks this mapping.
                                                2 ->
                                                    viewModel.viewModelDependencies.stringProvider.string(Strings.redeemed_coupons_scan_only_empty_state_description)
                                                else -> throw NoWhenBranchMatchedException()
                                            },
                                    )

                                // An unclaimed or null list state gets no default, so the config
                                // carries null here.
                                RebatesListState.UNCLAIMED -> null
                                null -> null
                            }
                        is RebatesListDataFetchMode.ByIds -> null
                        is RebatesListDataFetchMode.ProductQualifying -> null
                        is RebatesListDataFetchMode.ByLatLong -> null
                        is RebatesListDataFetchMode.ByUSAState -> null
                        // A missing fetch mode, like every mode other than by-state above, yields
                        // no default grid empty state.
                        null -> null
                    },
            )
        // Only a by-state fetch carries a category id. Any other mode, or none, stores null and
        // clears an earlier selection.
        val categoryId = (arguments.dataFetchMode as? RebatesListDataFetchMode.ByState)?.categoryId
        // The attribute pairs become a map, and for a repeated key the later pair wins. A missing
        // attributes object or list gives an empty map, never null.
        val screenAttributes =
            arguments.screenAttributes
                ?.list
                ?.toMap()
                .orEmpty()
        // The source tag is stored as the store id. Argument kinds other than All reset the share
        // strategy to null.
        return state.copy(
            wereArgsInitialised = true,
            dataFetchMode = dataFetchMode,
            dataDisplayMode = dataDisplayMode,
            emptyStateConfig = emptyState,
            customHeadlineTitle = headlineTitle,
            categoryId = categoryId,
            screenAttributes = screenAttributes,
            storeId = sourceTag,
            allRebatesShareStrategy = (arguments as? RebatesListArguments.All)?.allRebatesShareStrategy,
        )
    }
}
