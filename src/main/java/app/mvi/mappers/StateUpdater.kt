package app.mvi.mappers

import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon
import com.caltano.platform.ui.home.DefaultHomePageViewModel
import com.caltano.platform.ui.home.HomePageModelState
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsArguments
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsModelState

// `kind` selects the mapping; `captured` is the value it was created with.
class StateUpdater(val captured: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            // The captured children view state replaces the composite state's own; its common state
            // stays. It throws if copyCommon returns another type.
            0 -> (input as CompositeStateCommon).let { it.copyCommon(it.commonState, captured as CommonViewState) as CompositeStateCommon }
            1 -> {
                val state = input as HomePageModelState
                val viewModel = captured as DefaultHomePageViewModel
                // Tiles are read from the view model's configuration, not from the input state.
                // Throws ClassCastException unless the provider is AppConfigurationProviderImpl.
                state.copy(
                    navTilesMenuModelState = (viewModel.configuration.appConfigurationProvider as AppConfigurationProviderImpl)
                        .navTilesMenuConfiguration.navTiles,
                )
            }
            // Returns the interactor's error mapping, not a state.
            2 -> with(FirebasePhoneAuthInteractor) { (input as Error).toSendCodeToPhoneError() }
            else -> (input as RewardDetailsModelState).copy(
                rewardId = (captured as RewardDetailsArguments).rewardId,
            )
        }
    }
}
