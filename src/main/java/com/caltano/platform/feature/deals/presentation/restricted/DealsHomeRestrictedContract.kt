/*
 * Declares the contract of the restricted deals home: a Boolean argument, one toast intent and a
 * child deals list that the Android wrapper re-exposes to the screen.
 */
package com.caltano.platform.feature.deals.presentation.restricted

import com.caltano.platform.feature.deals.presentation.dealslist.DealsListViewModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/**
 * The toast intent is the only intent, so a handler for it covers every case.
 */
sealed interface DealsHomeRestrictedIntent : Intent {
    /** The age-verification success toast was shown; it hides itself after a while. */
    data object AgeVerificationToastShown : DealsHomeRestrictedIntent
}

/** Starts with the toast hidden. */
internal object DealsHomeRestrictedModelStateFactory : ModelStateFactory {
    /**
     * The state holds the common state, the common view state and a toast flag, which starts
     * false.
     */
    override fun initialModelState() = DealsHomeRestrictedModelState(CommonState(), CommonViewState(), false)
}

/**
 * Its argument is a plain Boolean rather than an Arguments type.
 */
interface DealsHomeRestrictedViewModel :
    ScreenViewModel<Boolean, DealsHomeRestrictedIntent, DealsHomeRestrictedViewState, DealsHomeRestrictedExternalEvent> {
    /**
     * The restricted deals list drawn by the screen.
     */
    val activeDealsListViewModel: DealsListViewModel
}

/** Keeps the restricted deals home's view model for Android. */
class DealsHomeRestrictedViewModelAndroid(viewModel: DealsHomeRestrictedViewModel) :
    MviViewModelWrapper<Boolean, DealsHomeRestrictedIntent, DealsHomeRestrictedViewState, DealsHomeRestrictedExternalEvent>(viewModel),
    DealsHomeRestrictedViewModel {
    /**
     * Read once, at construction, so the screen uses the same list instance as the wrapped view
     * model.
     */
    override val activeDealsListViewModel: DealsListViewModel = viewModel.activeDealsListViewModel
}
