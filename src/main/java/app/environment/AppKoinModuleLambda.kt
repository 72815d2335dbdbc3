/*
 * Collects four unrelated lambdas in one class, with kind choosing the branch and target carrying
 * the object it needs. Kind 0 registers an AndroidEnvironmentSwitcher single in a Koin Module.
 * Kind 1 refreshes a challenge list state's points balance. Kind 2 maps a Rebate to a stateful
 * clippable offer. Any other kind forwards a clicked component name to the component library view
 * model. Both target and value must match the branch's casts, or invoke throws ClassCastException.
 */
package app.environment

import com.caltano.platform.app.sdk.AndroidEnvironmentSwitcher
import com.caltano.platform.domain.loyalty.models.rewards.RewardPointsBalance
import com.caltano.platform.ui.loyalty.challenges.widget.vertical.ChallengeListWidgetCompositeModelState
import com.caltano.platform.ui.loyalty.wallet.toStatefulClippableOffer
import com.caltano.salfs.App

class AppKoinModuleLambda(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // The target App is handed to the factory so Koin can read its lazy switcher on each
            // resolution.
            0 -> {
                (value as org.koin.core.module.Module).single<AndroidEnvironmentSwitcher>(
                    definition = AndroidEnvironmentSwitcherFactory(target as App)
                )
                Unit
            }
            // copy keeps every other field of the state and only replaces pointsBalance with the
            // one from the target RewardPointsBalance.
            1 -> {
                (value as ChallengeListWidgetCompositeModelState).copy(pointsBalance = (target as RewardPointsBalance).pointsBalance)
            }
            // Rebates here are never treated as CPG offers, and expiry is shown with the view
            // model's date formatter and configured date format.
            2 -> {
                (target as com.caltano.platform.ui.loyalty.coupons.details.DefaultCouponDetailsViewModel).let { viewModel ->
                    (value as com.caltano.platform.domain.loyalty.models.rebates.Rebate).toStatefulClippableOffer(isCpg = false, multiplatformDateTimeFormatter = viewModel.viewModelDependencies.formatters.dateTimeFormatter, expiryDateFormat = viewModel.loyaltyConfiguration.rebatesConfiguration.expiryDateFormat)
                }
            }
            else -> {
                (target as com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeViewModel).onIntent(com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeIntent.OnComponentClicked(componentName = value as String))
                // Unit is returned because the intent is sent for its effect on the view model.
                Unit
            }
        }
    }

}
