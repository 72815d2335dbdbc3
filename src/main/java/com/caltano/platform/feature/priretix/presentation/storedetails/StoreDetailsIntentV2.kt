package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.framework.mvi.Intent

/** What the store details screen is asked to do. */
public sealed class StoreDetailsIntentV2 : Intent {
    /** Open or close one department's hours; [id] is the department's display name. */
    public data class OnStoreDepartmentTimetableTapped(val id: String) : StoreDetailsIntentV2()

    /** Open or close the store's own hours. */
    public data object OnStoreTimetableTapped : StoreDetailsIntentV2()
}
