/*
 * Copies the button visibility flags from PrireTixArguments into a PrireTixViewModelState. The
 * ways-to-shop flag also depends on the e-commerce setting in the view model's configuration.
 */
package app.fulfillment.state

import com.caltano.platform.feature.priretix.presentation.DefaultPrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.PrireTixArguments
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModelState

internal class FulfillmentArgumentsUpdater(val arguments: PrireTixArguments, val viewModel: DefaultPrireTixViewModel) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val `$this$updateAppState`: PrireTixViewModelState = value as PrireTixViewModelState
        // Ways-to-shop buttons are only shown when requested and e-commerce is enabled
        val showWaysToShopButtons: Boolean = arguments.showWaysToShopButtons &&
                viewModel.viewModelDependencies.appConfigurationProvider.ecommConfiguration.isEcommerceEnabled
        // Example: the arguments ask for ways-to-shop buttons but e-commerce is off, so
        // showWaysToShopButtons is false, while the flyers and skip flags pass through unchanged.
        return `$this$updateAppState`.copy(
            showFlyersButton = arguments.showFlyersButton,
            showSkipButton = arguments.showSkipButton,
            showWaysToShopButtons = showWaysToShopButtons
        )
    }
}
