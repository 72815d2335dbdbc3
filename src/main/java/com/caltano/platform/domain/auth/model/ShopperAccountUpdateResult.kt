package com.caltano.platform.domain.auth.model

/** An account update: a plain update, or a store selection that went on with the app card login flow. */
sealed class ShopperAccountUpdateResult {
    data class ShopperAccountResult(val account: ShopperAccount?) : ShopperAccountUpdateResult()
    data class StoreUpdateWithAuthFlowResult(val value: LoginWithStoreResult) : ShopperAccountUpdateResult()
}
