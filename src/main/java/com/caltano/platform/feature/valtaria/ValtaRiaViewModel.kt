package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.config.tordatec.ScreenRoute
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The link tester: builds deep, app and one-links to the app's screens and loads link files. */
interface ValtaRiaViewModel :
    ScreenViewModel<ValtaRiaArguments, ValtaRiaIntent, ValtaRiaViewState, ValtaRiaExternalEvent>

/** The link tester needs nothing to start. */
class ValtaRiaArguments : Arguments

internal object ValtaRiaModelStateFactory : ModelStateFactory {
    override fun initialModelState() =
        ValtaRiaModelState(
            commonState = CommonState(),
            tordaTecSettingsState = TordaTecSettingsState(linkType = LinkType.AppLink(""), screenRoute = ScreenRoute.HOME, generatedLink = ""),
        )
}

class AndroidValtaRiaViewModel(
    viewModel: ValtaRiaViewModel,
) : MviViewModelWrapper<ValtaRiaArguments, ValtaRiaIntent, ValtaRiaViewState, ValtaRiaExternalEvent>(viewModel)
