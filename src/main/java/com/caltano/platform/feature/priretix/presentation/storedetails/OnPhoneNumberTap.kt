/*
 * Opens the phone dialer for one of the store's listed numbers, matched by id, and records the tap
 * for analytics.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import android.content.Intent
import android.net.Uri
import com.caltano.platform.framework.log.StoreDetailsPhoneTap
import com.caltano.platform.framework.log.TelemetryLogger

internal fun DefaultStoreDetailsViewModelV2.onPhoneNumberTap(phoneId: String) {
    // An unknown phoneId or missing details matches nothing, so no dialer opens and no event is
    // logged; with duplicate ids the first match wins.
    modelState.storeDetails?.phoneNumbers?.firstOrNull { it.id == phoneId }?.let { number ->
        // Open the dialer with the store's number
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + number.value)
        // NEW_TASK lets the intent start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A failed launch is logged as an error, yet the analytics event below is still sent.
        try {
            phoneNumberAction.context.startActivity(intent)
        } catch (e: Exception) {
            viewModelDependencies.telemetryLogger.log(TelemetryLogger.Severity.ERROR, "Failed to start phone call intent", e)
        }
        // Track analytics event for phone number tap
        viewModelDependencies.telemetryLogger.logEvent(StoreDetailsPhoneTap(number.description))
    }
}
