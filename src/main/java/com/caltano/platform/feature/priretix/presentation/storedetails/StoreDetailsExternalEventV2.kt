package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.framework.mvi.ExternalEvent

/** What the store details screen tells its router. */
public sealed class StoreDetailsExternalEventV2 : ExternalEvent {
    /** The store was set, and the account now needs a loyalty id. */
    public data object DidValidateButLoyaltyIdRequired : StoreDetailsExternalEventV2()

    /** The store was set, but the sign-in code has to be sent again. */
    public data object DidValidateButSmsCodeExpired : StoreDetailsExternalEventV2()

    /** The store was chosen inside the app card sign-in flow. */
    public data object DidSelectStoreInAppCardLoginFlow : StoreDetailsExternalEventV2()

    /**
     * @param storeId id of store
     */
    public data class DidClickWeeklyAds(
        val storeId: String,
    ) : StoreDetailsExternalEventV2()
}
