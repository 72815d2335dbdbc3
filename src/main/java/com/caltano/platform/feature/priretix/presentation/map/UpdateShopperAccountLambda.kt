package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.log.StoreDirectorySetDefault
import com.caltano.platform.ui.priretix.presentation.api.util.logFulfillmentChangeEvent
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod

/**
 * Saves the selected store and ways to shop on the shopper account, then logs the change and
 * emits the external event matching the update result. On error the common error alert is shown.
 *
 * @param shopperAccount account whose attributes are updated
 * @param storeId id of the selected store
 * @param waysToShop selected ways to shop
 */
internal suspend fun DefaultStoreLocatorMapViewModel.shopperAccountUpdateLambda(
    shopperAccount: ShopperAccount,
    storeId: String,
    waysToShop: WaysToShop?,
) =
    shopperAccountInteractor
        .updateShopperAccount(shopperAccount.attributes.copy(storeId = storeId, waysToShop = waysToShop?.value))
        .doOnSuccess {
            // The map leaves its loading state before the analytics and external events run.
            updateState { copy(storeLocatorMapState = StoreLocatorMapState.Loaded()) }
            dependencies.analyticsLogger.logEvent(
                StoreDirectorySetDefault(waysToShop.toAnalyticsEventValue()),
            )

            // Compared against the store already in model state; the state update above only
            // replaces storeLocatorMapState.
            val isSameStoreId = modelState.usersStoreId == storeId
            val fulfillmentMethod = modelState.userWaysToShop.toFulfillmentMethod()
            // False whenever the previous method is null, so two null methods never count as the
            // same, though null == null alone would be true.
            val isSameFulfillmentMethod = waysToShop.toFulfillmentMethod() == fulfillmentMethod && fulfillmentMethod != null

            logFulfillmentChangeEvent(
                dependencies.analyticsLogger,
                isSameStoreId,
                isSameFulfillmentMethod,
                waysToShop.toAnalyticsEventValue(),
            )

            // Each update result maps to exactly one external event, sent after the analytics
            // events above.
            when (it) {
                is ShopperAccountUpdateResult.ShopperAccountResult ->
                    handleExternalEvent(StoreLocatorMapExternalEvent.DidSetNewStore)
                is ShopperAccountUpdateResult.StoreUpdateWithAuthFlowResult -> {
                    when (it.authFlowResult) {
                        AuthFlowResult.DidValidateButLoyaltyIdRequired ->
                            handleExternalEvent(StoreLocatorMapExternalEvent.DidValidateButLoyaltyIdRequired)
                        AuthFlowResult.DidValidateButSmsCodeExpired ->
                            handleExternalEvent(StoreLocatorMapExternalEvent.DidValidateButSmsCodeExpired)
                        AuthFlowResult.DidSelectStoreInAppCardLoginFlow ->
                            handleExternalEvent(StoreLocatorMapExternalEvent.DidSelectStoreInAppCardLoginFlow)
                    }
                }
            }
        }.doOnError {
            // The map state is set to Failed before the common error alert is shown.
            updateState { copy(storeLocatorMapState = StoreLocatorMapState.Failed) }
            showCommonErrorAlert()
        }
