/*
 * Returns a two-argument factory that builds one of four things, chosen by kind: a new
 * ViewModelProvider, the result of the interstitial ad state's ignoreViewEvent, a
 * DefaultWalletViewModel, or a DefaultPhoneInteractor. For the last two, the first argument must
 * be a Koin Scope and the second a ParametersHolder, and each dependency is fetched from the scope
 * with get. Nothing is cached, so every call constructs a fresh object.
 */
package app.di.modules4

import com.caltano.platform.di.backgroundDispatcherQualifier
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.loyalty.challenges.DefaultChallengesInteractor
import com.caltano.platform.domain.loyalty.common.DefaultPhoneInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.domain.loyalty.wallet.DefaultWalletInteractor
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.loyalty.wallet.DefaultWalletViewModel
import com.caltano.platform.util.SwiftlyNumberFormatter
import com.caltano.platform.util.phone.DefaultPhoneValidator
import com.caltano.platform.util.phone.PhoneNumberFormatter

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun ServiceDefinitions(kind: Int): (Any?, Any?) -> Any? = { first, second ->
    when (kind) {
        // Ignores both arguments and returns a new provider on every call.
        0 -> ViewModelProvider()
        // first must be a String and second a Boolean. The call's result is returned as is, and a
        // null or mistyped argument makes the cast throw.
        1 -> SwiftlyAdPlacementViewState.Interstitial.ignoreViewEvent(first as String, second as Boolean)
        2 -> {
            val scope = first as Scope
            val holder = second as ParametersHolder
            // Dependencies are resolved in this order before being passed to the constructor.
            val dispatcher = scope.get<CoroutineDispatcher>(viewModelDispatcherQualifier)
            val dependencies = scope.get<ViewModelDependencies>()
            val rewardsInteractor = scope.get<DefaultRewardsInteractor>()
            val walletInteractor = scope.get<DefaultWalletInteractor>()
            val numberFormatter = scope.get<SwiftlyNumberFormatter>()
            val shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
            val challengesInteractor = scope.get<DefaultChallengesInteractor>()
            val phoneNumberFormatter = scope.get<PhoneNumberFormatter>()
            // Arguments are positional, so the constructor receives this order, not the resolution
            // order above: the challenges interactor comes third and the rewards interactor fifth.
            DefaultWalletViewModel(
                dispatcher,
                dependencies,
                challengesInteractor,
                walletInteractor,
                rewardsInteractor,
                numberFormatter,
                shopperAccountInteractor,
                phoneNumberFormatter,
            )
        }
        else -> {
            // Any kind other than 0, 1 or 2, including negative values, lands here.
            val scope = first as Scope
            val holder = second as ParametersHolder
            // Unlike the wallet view model, this interactor gets the background dispatcher rather
            // than the view-model one.
            val dispatcher = scope.get<CoroutineDispatcher>(backgroundDispatcherQualifier)
            val shopperAccountInteractor = scope.get<ShopperAccountInteractor>()
            val sessionInteractor = scope.get<DefaultSessionInteractor>()
            val phoneValidator = scope.get<DefaultPhoneValidator>()
            DefaultPhoneInteractor(
                dispatcher,
                sessionInteractor,
                shopperAccountInteractor,
                phoneValidator,
            )
        }
    }
}
