/*
 * Declares the all-links screen's view model contract, its starting model state and the Android
 * wrapper that holds it. The base URL arrives in the arguments, while the model state starts with
 * an empty URL.
 */
package com.caltano.platform.feature.valtaria.alllinks

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

internal interface ValtaRiaViewLinksViewModel :
    ScreenViewModel<ValtaRiaViewLinksArguments, ValtaRiaViewLinksIntent, ValtaRiaViewLinksViewState, ValtaRiaViewLinksExternalEvent>

/**
 * The base URL every screen route's link is built on.
 */
data class ValtaRiaViewLinksArguments(val tordaTecUrl: String) : Arguments

/**
 * The all-links screen sends nothing out of its view model.
 */
internal sealed class ValtaRiaViewLinksExternalEvent : ExternalEvent

/**
 * The full link map and the searched subset both start empty, as does the search query.
 */
internal object ValtaRiaAllLinksModelStateFactory : ModelStateFactory {
    override fun initialModelState() = ValtaRiaViewLinksModelState(
        commonState = CommonState(),
        tordaTecUrl = "",
        searchQuery = "",
        links = emptyMap(),
        searchedLinks = emptyMap(),
    )
}

/**
 * Hands the MVI contract to the wrapped view model and declares no members of its own.
 */
internal class AndroidValtaRiaViewLinksViewModel(
    viewModel: ValtaRiaViewLinksViewModel,
) : MviViewModelWrapper<ValtaRiaViewLinksArguments, ValtaRiaViewLinksIntent, ValtaRiaViewLinksViewState, ValtaRiaViewLinksExternalEvent>(viewModel)
