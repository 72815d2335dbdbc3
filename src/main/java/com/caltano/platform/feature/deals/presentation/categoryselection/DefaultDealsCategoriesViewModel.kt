/*
 * Runs the category picker on the MVI base model, which it configures with a single-thread
 * dispatcher, the model-state factory and shared dependencies. Its own methods fetch no data and
 * change no state. The real work is in mapViewState, which turns the stored category names and the
 * selected id into UI entries and a resolved selection.
 */
package com.caltano.platform.feature.deals.presentation.categoryselection

import com.caltano.platform.feature.deals.domain.impl.DefaultDealsInteractor
import com.caltano.platform.feature.deals.presentation.models.DealCategoryUI
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher

internal class DefaultDealsCategoriesViewModel(
    interactor: DefaultDealsInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val dependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<
    DealsCategoriesModelState,
    DealsCategoriesArguments,
    DealsCategoriesIntent,
    DealsCategoriesViewState,
    DealsCategoriesExternalEvent.DealCategorySelected,
    >(
    singleThreadDispatcher,
    DealsCategoriesModelStateFactory,
    dependencies,
),
    DealsCategoriesViewModel {

    // This model loads no data, so loading always yields an error outcome
    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        return Outcome.Error(Unit)
    }

    override suspend fun handleIntent(state: DealsCategoriesModelState, intent: DealsCategoriesIntent) {
        // There are no intents to handle for this model
        when (intent) {
            else -> {}
        }
    }

    /**
     * These lifecycle overrides are left empty, so clearing, loading or failing does no extra work
     * here.
     */
    override suspend fun onDataCleared() {
    }

    override suspend fun onDataLoaded() {
    }

    override suspend fun onDataLoadError() {
    }

    override fun mapViewState(currentState: DealsCategoriesModelState): DealsCategoriesViewState {
        // Puts DealCategoryUI.ALL first, then one entry per category name, passing the name as
        // both constructor arguments. For example, ["Food","Toys"] gives three entries with ALL
        // first.
        val displayableCategories = listOf(DealCategoryUI.ALL) + currentState.categories.map { category ->
            DealCategoryUI(category, category)
        }
        // The selection is looked up by id in the full display list, including ALL. A null id, or
        // an id with no match, gives a null selection.
        return DealsCategoriesViewState(
            commonViewState = mapCommonState(currentState, dependencies.stringProvider),
            categories = ArrayList(displayableCategories),
            selectedCategoryUI = currentState.selectedCategoryId?.let { id ->
                displayableCategories.find { it.id == id }
            },
        )
    }
}
