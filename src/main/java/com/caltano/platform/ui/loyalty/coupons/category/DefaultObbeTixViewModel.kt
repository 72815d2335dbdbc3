/*
 * Runs a coupon category screen. On load it fetches coupon categories and keeps the chosen
 * category if it is still in the list; otherwise it falls back to the first category with an id
 * and shows an error toast. The model state holds the selected id and the fetched list, and
 * mapViewState turns that state into a category picker plus a top bar titled with the selected
 * tab. View intents log telemetry, update the selected id and raise external events, while
 * onAttached seeds the selected id from the arguments only while the model state is not yet
 * initialized.
 */
package com.caltano.platform.ui.loyalty.coupons.category

import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.framework.log.ObbeTixView
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyCategoryPickerViewState
import com.caltano.platform.ui.componentCore.SwiftlyCategoryTabViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.ToastAlertViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import kotlinx.coroutines.CoroutineDispatcher

class DefaultObbeTixViewModel(
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val couponsInteractor: DefaultCouponsInteractor,
) : BaseSwiftlyMviModel<ObbeTixModelState, ObbeTixArguments, ObbeTixIntent, ObbeTixViewState, ObbeTixExternalEvent>(
    singleThreadDispatcher,
    ObbeTixModelStateFactory(viewModelDependencies.appConfigurationProvider.loyaltyConfiguration),
    viewModelDependencies,
),
    ObbeTixViewModel {

    /**
     * Runs its block only on a successful fetch, and always stores the fetched list. For example,
     * if "b" is selected and the fetched ids are [null, "a", "c"], "b" is missing, so the
     * selection becomes "a".
     */
    override suspend fun loadData(forceReload: Boolean) =
        couponsInteractor.getCouponCategories().doOnSuccess { fetchedCategories ->
            val hasCategory = fetchedCategories.any { category ->
                category.id == modelState.selectedCategoryId
            }
            // A null selection counts as present when some category also has a null id, because
            // the comparison above uses plain equality.
            var nextCategoryId = modelState.selectedCategoryId
            if (!hasCategory) {
                // Becomes null when the list is empty or no category has an id.
                nextCategoryId = fetchedCategories.firstOrNull { it.id != null }?.id
            }
            // The selected category is no longer available: fall back to the first one and tell the user.
            if (!hasCategory) {
                // The fallback id, possibly null, is sent out before the model state is updated
                // below.
                handleExternalEvent(
                    ObbeTixExternalEvent.DidChangeCategory(nextCategoryId),
                )
                showToastAlert(
                    ToastAlertViewState.Error(
                        id = "",
                        titleSemanticText = SemanticText.Raw(
                            viewModelDependencies.stringProvider.string(Strings.coupon_category_unknown_category),
                        ),
                        subtitleSemanticText = null,
                        leadingIcon = SemanticIcon.Error,
                        trailingIcon = null,
                        onTrailingIconClicked = null,
                    ),
                )
            }
            // Replaces the whole category list even when the selection is unchanged, so the picker
            // always reflects the latest fetch.
            updateState {
                copy(
                    selectedCategoryId = nextCategoryId,
                    categories = fetchedCategories,
                )
            }
        }

    /**
     * Builds the view state purely from the given model state plus the configuration flag for
     * search.
     */
    override fun mapViewState(state: ObbeTixModelState): ObbeTixViewState {
        // Categories without an id can't be selected, so they are left out.
        val categories = state.categories?.mapNotNull { category ->
            if (category.id == null) return@mapNotNull null
            // The id is non-null here because of the check above; the !! is needed since a smart
            // cast does not apply to this property.
            SwiftlyCategoryTabViewState(
                id = category.id!!,
                text = category.name.orEmpty(),
            )
        }

        // Falls back to the first tab when the selected id matches no tab, e.g. a null selection.
        // The highlighted tab can then differ from selectedCategoryId in the model state.
        val selectedTabViewState = categories?.firstOrNull { it.id == state.selectedCategoryId }
            ?: categories?.firstOrNull()
        val showSearchOnObbeTixList = viewModelDependencies.appConfigurationProvider
            .loyaltyConfiguration.couponsConfiguration.showSearchOnObbeTixList

        return ObbeTixViewState(
            categoryPickerViewState = if (categories == null || selectedTabViewState == null) {
                // Shows the skeleton before categories load (null) and also when every category
                // lacked an id (empty tabs).
                SwiftlyCategoryPickerViewState.Skeleton
            } else {
                SwiftlyCategoryPickerViewState.Content(
                    selectedTabId = selectedTabViewState.id,
                    tabs = categories,
                )
            },
            commonViewState = mapCommonState(state, viewModelDependencies.stringProvider),
            commonScreenViewState = CommonScreenViewState(
                topBarViewState = SwiftlyTopBarViewState.Simple(
                    title = selectedTabViewState?.text.orEmpty(),
                    showBackButton = true,
                    onBackPressed = ::navigateBack,
                    trailingContent = if (showSearchOnObbeTixList) {
                        // The search icon is present only when the loyalty coupons configuration
                        // enables search; otherwise the top bar has no trailing content.
                        listOf(
                            TopBarTrailingContent.Icon(
                                icon = SemanticIcon.Search,
                                onTap = if (showSearchOnObbeTixList) {
                                    { onIntent(ObbeTixIntent.OnSearchClicked) }
                                } else {
                                    { /* no-op */ }
                                },
                            ),
                        )
                    } else {
                        null
                    },
                ),
            ),
        )
    }

    /**
     * Search taps are only forwarded as an external event, and category changes are handled
     * entirely here.
     */
    override suspend fun handleIntent(state: ObbeTixModelState, intent: ObbeTixIntent) {
        when (intent) {
            is ObbeTixIntent.OnSearchClicked -> {
                handleExternalEvent(ObbeTixExternalEvent.DidPressSearch)
            }
            is ObbeTixIntent.OnCategoryChanged -> {
                // Logs an empty id when the new category is null.
                viewModelDependencies.telemetryLogger.logEvent(
                    ObbeTixView(intent.categoryId.orEmpty()),
                )
                // The model state changes first, so the picker highlights the new tab and then the
                // event is sent.
                updateState { copy(selectedCategoryId = intent.categoryId) }
                handleExternalEvent(
                    ObbeTixExternalEvent.DidChangeCategory(intent.categoryId),
                )
            }
        }
    }

    override fun onAttached(arguments: ObbeTixArguments) {
        super.onAttached(arguments)
        // Guards against re-seeding on reattach, which would overwrite a category the user picked
        // or a fallback set by loadData.
        if (!modelState.isInitialized) {
            viewModelDependencies.telemetryLogger.logEvent(
                ObbeTixView(arguments.selectedCategoryId),
            )
            updateState {
                copy(
                    selectedCategoryId = arguments.selectedCategoryId,
                )
            }
        }
    }

    override fun onInactive() {
        // Removes any toast still shown, such as the unknown-category error from loadData.
        dismissToastAlert()
    }
}
