package com.caltano.platform.ui.priretix.presentation.api.util

import com.caltano.platform.framework.log.AnalyticsEvent
import com.caltano.platform.framework.log.TelemetryLogger

/** A store or way to shop saved on the shopper account: whether each changed, and the way chosen. */
private class FulfillmentChange(
    updatedStore: Boolean,
    updatedFulfillmentMethod: Boolean,
    fulfillmentMethod: String,
) : AnalyticsEvent(
    name = "fulfillment_change",
    parameters = mutableMapOf(
        "updatedStore" to updatedStore.toString(),
        "updatedFulfillmentMethod" to updatedFulfillmentMethod.toString(),
        "fulfillmentMethod" to fulfillmentMethod,
    ),
)

fun TelemetryLogger.logFulfillmentChangeEvent(
    updatedOnboardingStoreOrMethod: Boolean,
    updatedFulfillmentMethod: Boolean,
    selectedStoreAsAnalyticsEventValue: String,
) {
    logEvent(FulfillmentChange(updatedOnboardingStoreOrMethod, updatedFulfillmentMethod, selectedStoreAsAnalyticsEventValue))
}
