package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.config.WaysToShopConfig
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ModalButtonRole
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState

/**
 * Chooses between two paths. It either asks an in-store or unset shopper to pick a fulfillment
 * option, or it loads the cart and logs the view event.
 */
internal class LoadDataShopperAccountLambda(
    private val viewModel: DefaultCartViewModel
) : suspend (ShopperAccount?) -> Outcome<Any, Error> {

    /**
     * Handle for the lambda [shopperAccount] where the shopper account changes.
     */
    override suspend operator fun invoke(
        shopperAccount: ShopperAccount?
    ): Outcome<Any, Error> {
        // We are getting the way to shop data from the shopper account object
        val ways = shopperAccount?.attributes?.waysToShop?.let { WaysToShop.fromValue(it) }

        // Update the state with the way to shop information
        viewModel.updateState { copy(shopperWaysToShop = ways) }

        // We show the fulfillment selector dialog if the user has no way to shop or shops in store,
        // the dialog is still pending and Delivery or Pickup is configured, otherwise we load the
        // shopping cart data
        return if(
            (ways == null || ways == WaysToShop.InStore) && viewModel.modelState.showPrireTixDialog &&
            viewModel.viewModelDependencies.appConfigurationProvider.ecommConfiguration.waysToShop.any {
                it == WaysToShopConfig.Delivery || it == WaysToShopConfig.Pickup
            }
        ) {
            // Update the model state indicating the dialog is hiding
            viewModel.updateState { copy(showPrireTixDialog = false) }

            // The flag is cleared before the dialog is built, so a later account emission takes
            // the cart-loading branch instead of showing the dialog again.
            val dependencies = viewModel.viewModelDependencies

            // Show the fulfillment selector dialog
            val waysToShopList =
                dependencies.appConfigurationProvider.ecommConfiguration.waysToShop.filter {
                    // In-store is filtered out because the dialog only offers alternatives to it.
                    // Any remaining entries are Delivery or Pickup, or are dropped when the
                    // buttons are built.
                    it != WaysToShopConfig.InStore
                }

            // The else branch is reached only when the list holds Delivery without Pickup, so
            // the body then names delivery.
            val body = when {
                // We have both ways to shop, we must show them to the shopper to choose one or not now
                waysToShopList.contains(WaysToShopConfig.Delivery) &&
                        waysToShopList.contains(WaysToShopConfig.Pickup) -> {
                    dependencies.stringProvider.formatted(
                        Strings.fulfillment_selector_instore_cart_warning_both,
                        dependencies.stringProvider.string(Strings.fulfillment_selector_delivery),
                        dependencies.stringProvider.string(Strings.fulfillment_selector_pickup)
                    )
                }
                // We only have Pickup, we must ask the shopper to select it or not now
                waysToShopList.contains(WaysToShopConfig.Pickup) -> {
                    dependencies.stringProvider.formatted(
                        Strings.fulfillment_selector_instore_cart_warning_one,
                        dependencies.stringProvider.string(Strings.fulfillment_selector_pickup)
                    )
                }
                // We only have Delivery, we must ask the shopper to select it or not now
                else -> {
                    dependencies.stringProvider.formatted(
                        Strings.fulfillment_selector_instore_cart_warning_one,
                        dependencies.stringProvider.string(Strings.fulfillment_selector_delivery)
                    )
                }
            }

            // Buttons follow the order of the configured list. Config entries other than Delivery
            // and Pickup produce no button.
            val buttons = waysToShopList.mapNotNull { config ->
                when (config) {
                    WaysToShopConfig.Delivery ->
                        ModalButtonViewState(
                            id = "fulfillmentDialog.delivery",
                            label = dependencies.stringProvider.string(Strings.fulfillment_selector_delivery),
                            action = viewModel::onDeliveryPrireTixTap,
                            role = ModalButtonRole.CONFIRMATION
                        )

                    WaysToShopConfig.Pickup ->
                        ModalButtonViewState(
                            id = "fulfillmentDialog.pickup",
                            label = dependencies.stringProvider.string(Strings.fulfillment_selector_pickup),
                            action = viewModel::onPickupPrireTixTap,
                            role = ModalButtonRole.CONFIRMATION
                        )
                    else -> null
                }
            }.toMutableList()

            // Add the not now ways button
            buttons.add(
                ModalButtonViewState(
                    id = "fulfillmentDialog.notNow",
                    label = dependencies.stringProvider.string(Strings.cart_signup_dialog_not_now),
                    action = viewModel::dismissFulfillmentDialog,
                    role = ModalButtonRole.CANCEL
                )
            )

            // Tapping outside the dialog runs the same dismissal as the Not now button. This path
            // returns success without loading the cart.
            viewModel.showDialog(
                SwiftlyDialogViewState.ModalNoIcon(
                    title = body,
                    buttons = buttons.toList(),
                    onDismissRequest = {
                        viewModel.dismissFulfillmentDialog()
                    }
                )
            )

            // We Include a Unit return type for the outcome since we don't need to return any data
            Outcome.Success(Unit)
        } else {
            // we have the Shopper Account information, we need to load the shopping cart data
            viewModel.cartInteractor.getShoppingCart()
                .doOnSuccess {
                    // Log cart view event
                    viewModel.logCartViewEvent()
                }
        }
    }
}
