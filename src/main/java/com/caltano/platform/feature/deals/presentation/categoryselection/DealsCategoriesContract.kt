package com.caltano.platform.feature.deals.presentation.categoryselection

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/** The category row takes no arguments. */
object DealsCategoriesArguments : Arguments

/** The category row handles no intents of its own. */
sealed interface DealsCategoriesIntent : Intent

sealed interface DealsCategoriesExternalEvent : ExternalEvent {
    data object DealCategorySelected : DealsCategoriesExternalEvent
}

/** Starts with no categories and none selected. */
internal object DealsCategoriesModelStateFactory : ModelStateFactory {
    override fun initialModelState() = DealsCategoriesModelState(CommonState(), null, emptyList())
}

interface DealsCategoriesViewModel :
    MviViewModel<DealsCategoriesArguments, DealsCategoriesIntent, DealsCategoriesViewState, DealsCategoriesExternalEvent.DealCategorySelected>

/** Keeps the deals category row's view model for Android. */
class DealsCategoriesViewModelAndroid(viewModel: DealsCategoriesViewModel) :
    MviViewModelWrapper<DealsCategoriesArguments, DealsCategoriesIntent, DealsCategoriesViewState, DealsCategoriesExternalEvent.DealCategorySelected>(viewModel),
    DealsCategoriesViewModel
