/*
 * Saves a chosen store and way to shop onto the shopper account, then logs telemetry and emits an
 * external event. The current account is read, its attributes are copied with the new values, and
 * the copy is written back. Only a successful write leads to the logging and the event. The event
 * depends on the update result's type and, for auth-flow results, on the ordinal of the result's
 * value.
 */
package com.caltano.platform.feature.priretix.presentation

import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.log.StoreDirectorySetDefault
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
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
    shopperAccountInteractor.getShopperAccount().flatMapSuccess { shopperAccount ->
        val attributes = shopperAccount?.attributes ?: return@flatMapSuccess Outcome.Error(Error.NotFound)
        shopperAccountInteractor.updateShopperAccount(
            attributes.copy(
                selectedStore = storeId,
                waysToShop = shop?.value,
            ),
        ).doOnSuccess { result ->
            viewModelDependencies.telemetryLogger.logEvent(StoreDirectorySetDefault(shop.toAnalyticsEventValue()))

            // True when the new storeId equals the store already held in modelState, e.g. choosing
            // store 12 again while modelState holds 12.
            val updatedOnboardingStoreOrMethod: Boolean =
                modelState.shopperStoreId == storeId
            val currentMethod = modelState.shopperWaysToShop.toFulfillmentMethod()
            // True only when the new and current methods match and are non-null; if both are null,
            // the result is false.
            val updatedFulfillmentMethod: Boolean =
                shop.toFulfillmentMethod() == currentMethod
                    && currentMethod != null
            viewModelDependencies.telemetryLogger.logFulfillmentChangeEvent(
                updatedOnboardingStoreOrMethod = updatedOnboardingStoreOrMethod,
                updatedFulfillmentMethod = updatedFulfillmentMethod,
                selectedStoreAsAnalyticsEventValue = shop.toAnalyticsEventValue(),
            )

            when (result) {
                is ShopperAccountUpdateResult.ShopperAccountResult -> {
                    handleExternalEvent(CommonExternalEvent.DidPressBack())
                }
                is ShopperAccountUpdateResult.StoreUpdateWithAuthFlowResult -> {
                    // Auth flow outcomes, in declaration order of the result's enum
                    when (result.value.ordinal) {
                        // Branches are matched by ordinal, so reordering the enum's constants
                        // changes which event fires; any ordinal above 2 throws.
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
            // Only a failure of the update call reaches this alert; a failed getShopperAccount or
            // the NotFound above does not.
            showCommonErrorAlert()
        }
    }
}
