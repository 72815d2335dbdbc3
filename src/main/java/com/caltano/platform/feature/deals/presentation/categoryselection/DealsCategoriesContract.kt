package com.caltano.platform.feature.deals.presentation.categoryselection

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModel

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
