package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.domain.auth.model.LoginWithStoreResult
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.framework.log.StoreDirectorySetDefault
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.priretix.presentation.api.util.logFulfillmentChangeEvent
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod

/**
 * Saves the selected store and ways to shop on the shopper account, then logs the change and
 * emits the external event matching the update result. The caller shows the error.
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
        .updateShopperAccount(shopperAccount.attributes.copy(selectedStore = storeId, waysToShop = waysToShop?.value))
        .doOnSuccess {
            val telemetryLogger = viewModelDependencies.telemetryLogger
            telemetryLogger.logEvent(
                StoreDirectorySetDefault(waysToShop.toAnalyticsEventValue()),
            )

            // Compared against the store in model state before this update replaces it.
            val isSameStoreId = modelState.usersStoreId == storeId
            val fulfillmentMethod = modelState.userWaysToShop.toFulfillmentMethod()
            // False whenever the previous method is null, so two null methods never count as the
            // same, though null == null alone would be true.
            val isSameFulfillmentMethod = waysToShop.toFulfillmentMethod() == fulfillmentMethod && fulfillmentMethod != null

            telemetryLogger.logFulfillmentChangeEvent(
                updatedOnboardingStoreOrMethod = isSameStoreId,
                updatedFulfillmentMethod = isSameFulfillmentMethod,
                selectedStoreAsAnalyticsEventValue = waysToShop.toAnalyticsEventValue(),
            )
            updateState {
                copy(
                    usersStoreId = storeId,
                    userWaysToShop = waysToShop,
                    fulfillmentMethod = waysToShop?.toFulfillmentMethod(),
                    storeUpdateState = LoadState.Loaded
                )
            }

            // Each update result maps to exactly one external event, sent after the analytics
            // events above.
            when (it) {
                is ShopperAccountUpdateResult.ShopperAccountResult ->
                    handleExternalEvent(StoreLocatorMapExternalEvent.DidSetNewStore)
                is ShopperAccountUpdateResult.StoreUpdateWithAuthFlowResult -> when (it.value) {
                    LoginWithStoreResult.LOYALTY_ID_REQUIRED ->
                        handleExternalEvent(StoreLocatorMapExternalEvent.DidValidateButLoyaltyIdRequired)
                    LoginWithStoreResult.SMS_CODE_EXPIRED ->
                        handleExternalEvent(StoreLocatorMapExternalEvent.DidValidateButSmsCodeExpired)
                    LoginWithStoreResult.SUCCESS ->
                        handleExternalEvent(StoreLocatorMapExternalEvent.DidSelectStoreInAppCardLoginFlow)
                }
            }
        }
