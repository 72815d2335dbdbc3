package com.caltano.platform.feature.deals.presentation.dealdetails

import com.caltano.platform.feature.products.presentation.productcarousel.DefaultProductCarouselViewModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/** Starts with no deal id and no deal: the arguments set the id when the screen attaches. */
internal object DealDetailModelStateFactory : ModelStateFactory {
    override fun initialModelState() = DealDetailModelState(CommonState(), CommonViewState(), "", null)
}

internal interface DealDetailsViewModel :
    ScreenViewModel<DealDetailsArguments, Intent, DealDetailsViewState, DealDetailsExternalEvent> {
    /** The deal's products, fetched by its UPCs. */
    val productCarouselViewModel: DefaultProductCarouselViewModel?
}

/** Keeps the deal details view model for Android. */
internal class DealDetailsViewModelAndroid(viewModel: DealDetailsViewModel) :
    MviViewModelWrapper<DealDetailsArguments, Intent, DealDetailsViewState, DealDetailsExternalEvent>(viewModel),
    DealDetailsViewModel {
    override val productCarouselViewModel = viewModel.productCarouselViewModel
}
