package com.caltano.platform.feature.priretix.presentation

import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.log.StoreDirectorySetDefault
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.ui.priretix.presentation.api.util.logFulfillmentChangeEvent
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod

/**
 * Handle selection of Ways to Shop: stores the selected store and way to shop on the shopper account.
 */
internal suspend fun DefaultPrireTixViewModel.updateShopperAccountFlow(
    storeId: String,
    shop: WaysToShop?,
) {
    // The update runs only after the account is fetched, keeping its other attributes; a null shop
    // clears loyaltyAlternateId.
    shopperAccountInteractor.getShopperAccount().flatMapSuccess { shopperAccount ->
        shopperAccountInteractor.updateShopperAccount(
            attributes = shopperAccount.attributes.copy(
                selectedStore = storeId,
                loyaltyAlternateId = shop?.id,
            ),
        ).doOnSuccess { result ->
            analyticsLogger.logEvent(StoreDirectorySetDefault(toAnalyticsEventValue(shop)))

            // Compares the newly chosen store with the one held in modelState.
            val updatedOnboardingStoreOrMethod: Boolean =
                modelState.selectedStoreId == storeId
            val currentMethod = toFulfillmentMethod(modelState.waysToShop)
            // Null on both sides counts as unchanged: true needs a matching, non-null current
            // method.
            val updatedFulfillmentMethod: Boolean =
                toFulfillmentMethod(shop) == currentMethod
                    && currentMethod != null
            analyticsLogger.logFulfillmentChangeEvent(
                updatedOnboardingStoreOrMethod = updatedOnboardingStoreOrMethod,
                updatedFulfillmentMethod = updatedFulfillmentMethod,
                selectedStoreAsAnalyticsEventValue = toAnalyticsEventValue(shop),
            )

            when (result) {
                is ShopperAccountUpdateResult.ShopperAccountResult -> {
                    // A plain account update ends the flow by navigating back.
                    handleExternalEvent(CommonExternalEvent.DidPressBack())
                }
                is ShopperAccountUpdateResult.StoreUpdateWithAuthFlowResult -> {
                    // Auth flow outcomes, in declaration order of the result's enum
                    when (result.value.ordinal) {
                        // Branches depend on the enum's declaration order, so reordering it
                        // changes which event fires; any ordinal beyond 2 throws.
                        0 -> {
                            handleExternalEvent(PrireTixExternalEvent.DidValidateButLoyaltyIdRequired)
                        }
                        1 -> {
                            handleExternalEvent(PrireTixExternalEvent.DidValidateButSmsCodeExpired)
                        }
                        2 -> {
                            handleExternalEvent(PrireTixExternalEvent.DidSelectStoreInAppCardLoginFlow)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }.doOnError {
            // The alert covers only a failed update, not a failed account fetch.
            showCommonErrorAlert()
        }
    }
}
