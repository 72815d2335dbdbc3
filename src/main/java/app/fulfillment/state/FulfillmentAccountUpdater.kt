/*
 * Builds the PrireTixViewModelState update that records a fulfillment choice for a shopper
 * account. It writes the chosen method, the way to shop and the account's selected store, and
 * works out again whether Next is enabled. That flag reads the view model's submitting flag and
 * the e-commerce configuration when the updater runs, so the same inputs can give different
 * results at different times.
 */
package app.fulfillment.state

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.priretix.presentation.DefaultPrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModelState
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

class FulfillmentAccountUpdater(
    val account: ShopperAccount,
    val viewModel: DefaultPrireTixViewModel,
    val waysToShop: WaysToShop?,
    val method: FulfillmentMethod
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val `$this$updateAppState`: PrireTixViewModelState = value as PrireTixViewModelState
        val shopperAttributes: ShopperAttributes = account.attributes
        // With e-commerce enabled, a store and a way to shop must be either both chosen or both missing
        val isNextEnabled: Boolean = !viewModel.modelState.isSubmitting
                && (!(viewModel.viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl)
            .getEcommConfiguration().isEcommerceEnabled || (account.attributes.selectedStore == null
                && waysToShop == null) || (waysToShop != null && account.attributes.selectedStore != null))
        // waysToShop is written even when null, which clears any earlier value in the state.
        return `$this$updateAppState`.copy(
            fulfillmentMethod = method,
            waysToShop = waysToShop,
            selectedStore = shopperAttributes.selectedStore,
            isNextEnabled = isNextEnabled
        )
    }
}
