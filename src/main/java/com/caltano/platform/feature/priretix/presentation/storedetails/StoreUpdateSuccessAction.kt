/*
 * Reacts to a successful shopper account update for the store details screen. It logs a
 * set-default event and a fulfillment change event that compare the chosen store and method with
 * the user's current ones in modelState. It then branches on the result type. A plain account
 * result stores the new store id. An auth-flow result becomes one of three external events.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.LoginWithStoreResult
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.framework.log.StoreDirectorySetDefault
import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod
import com.caltano.platform.ui.priretix.presentation.api.util.logFulfillmentChangeEvent
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod

internal suspend fun DefaultStoreDetailsViewModelV2.handleStoreUpdateSuccess(
    result: ShopperAccountUpdateResult,
    fulfillmentMethod: FulfillmentMethod?,
    storeId: String?,
    account: ShopperAccount,
) {
    viewModelDependencies.telemetryLogger.logEvent(StoreDirectorySetDefault(fulfillmentMethod.toAnalyticsEventValue()))

    // The logging runs before updateState, so userStoreId still holds the previous store when it
    // is compared with storeId.
    with(modelState) {
        val userFulfillmentMethod = userWaysToShop.toFulfillmentMethod()
        // Two nulls would compare equal, so the null check keeps this false when the user has no
        // known fulfillment method.
        val selectedFulfillmentMethodEqualsToUserSelectedFulfillmentMethod =
            selectedFulfillmentMethod == userFulfillmentMethod &&
                    userFulfillmentMethod != null
        viewModelDependencies.telemetryLogger.logFulfillmentChangeEvent(
            updatedOnboardingStoreOrMethod = userStoreId == storeId,
            updatedFulfillmentMethod = selectedFulfillmentMethodEqualsToUserSelectedFulfillmentMethod,
            selectedStoreAsAnalyticsEventValue = fulfillmentMethod.toAnalyticsEventValue(),
        )
    }

    // Only the ShopperAccountResult branch clears settingStore; the auth-flow branches leave it as
    // it is and hand off through external events.
    when (result) {
        is ShopperAccountUpdateResult.ShopperAccountResult -> updateState { copy(settingStore = false, userStoreId = storeId) }
        is ShopperAccountUpdateResult.StoreUpdateWithAuthFlowResult -> when (result.value) {
            LoginWithStoreResult.LOYALTY_ID_REQUIRED -> handleExternalEvent(StoreDetailsExternalEventV2.DidValidateButLoyaltyIdRequired)
            LoginWithStoreResult.SMS_CODE_EXPIRED -> handleExternalEvent(StoreDetailsExternalEventV2.DidValidateButSmsCodeExpired)
            LoginWithStoreResult.SUCCESS -> handleExternalEvent(StoreDetailsExternalEventV2.DidSelectStoreInAppCardLoginFlow)
        }
    }
}
