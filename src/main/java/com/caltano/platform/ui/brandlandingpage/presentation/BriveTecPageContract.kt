package com.caltano.platform.ui.brandlandingpage.presentation

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/** A brand landing page: one child view model per section of the page's content. */
internal interface BriveTecPageViewModel :
    ScreenViewModel<BriveTecPageArguments, BriveTecPageIntent, BriveTecPageViewState, ExternalEvent>

internal sealed class BriveTecPageIntent : Intent {
    /** A "view all" tap on a product section. */
    data class OnViewProductGrouping(val title: String, val productIds: List<String>) : BriveTecPageIntent()
}

/** No page until the arguments name one. */
internal class BriveTecPageModelStateFactory : ModelStateFactory {
    override fun initialModelState() = BriveTecPageModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        briveTecPageDetails = null,
        briveTecPageInternalName = "",
        contentCount = 0,
    )
}

/** Keeps a [BriveTecPageViewModel] in an Android ViewModel for the brand landing page screen. */
internal class AndroidBriveTecPageScreenViewModel(
    viewModel: BriveTecPageViewModel,
) : MviViewModelWrapper<BriveTecPageArguments, BriveTecPageIntent, BriveTecPageViewState, ExternalEvent>(viewModel)
