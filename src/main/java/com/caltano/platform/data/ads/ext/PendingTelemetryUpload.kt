/*
 * Drains pending ad telemetry one event type at a time. Each public extension binds a fixed type
 * string to the shared private loop and passes the caller's upload function through unchanged. The
 * loop checks out a batch, uploads it, then completes it or checks it back in, depending on the
 * response status or a thrown exception. Ids checked back in go into a local set that is passed to
 * every later checkout, and the set's size is the return value.
 */
package com.caltano.platform.data.ads.ext

import com.caltano.platform.data.ads.DefaultPendingTelemetryDataSource
import com.caltano.platform.data.ads.PendingTelemetry
import com.caltano.platform.data.ads.PendingTelemetryDataSource
import com.caltano.platform.data.ads.models.KxsAdsTelemetryResponse
import com.caltano.platform.util.logger

/**
 * The same literal is passed both as the loop's type and as the checkout type. This keeps
 * completions and check-ins recorded under the type that was fetched, so changing one without the
 * other would split them.
 */
internal suspend fun DefaultPendingTelemetryDataSource.batchUploadAdClicked(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ad_clicked",
        checkoutTelemetries = { checkoutTelemetries(it, "ad_clicked", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

/**
 * Uses "click", which differs from the "ad_clicked" of batchUploadAdClicked, so the two are
 * drained by separate calls.
 */
internal suspend fun DefaultPendingTelemetryDataSource.batchUploadAdClicks(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "click",
        checkoutTelemetries = { checkoutTelemetries(it, "click", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

internal suspend fun DefaultPendingTelemetryDataSource.batchUploadAdImpressed(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ad_impressed",
        checkoutTelemetries = { checkoutTelemetries(it, "ad_impressed", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

internal suspend fun DefaultPendingTelemetryDataSource.batchUploadAdLoadFailure(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ad_load_failure",
        checkoutTelemetries = { checkoutTelemetries(it, "ad_load_failure", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

internal suspend fun DefaultPendingTelemetryDataSource.batchUploadAdLoadStart(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ad_load_start",
        checkoutTelemetries = { checkoutTelemetries(it, "ad_load_start", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

internal suspend fun DefaultPendingTelemetryDataSource.batchUploadAdLoadSuccess(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ad_load_success",
        checkoutTelemetries = { checkoutTelemetries(it, "ad_load_success", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

internal suspend fun DefaultPendingTelemetryDataSource.batchUploadAdRequested(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ad_request",
        checkoutTelemetries = { checkoutTelemetries(it, "ad_request", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

internal suspend fun DefaultPendingTelemetryDataSource.batchUploadAdsReceived(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ads_received",
        checkoutTelemetries = { checkoutTelemetries(it, "ads_received", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

internal suspend fun DefaultPendingTelemetryDataSource.batchUploadAdsView(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ads_view",
        checkoutTelemetries = { checkoutTelemetries(it, "ads_view", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

internal suspend fun DefaultPendingTelemetryDataSource.batchUploadImpressions(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "impression",
        checkoutTelemetries = { checkoutTelemetries(it, "impression", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

/**
 * The type literal here is "ad_multi_request_failure", which does not follow from the function
 * name; the success counterpart below is built the same way.
 */
internal suspend fun DefaultPendingTelemetryDataSource.batchUploadMultiAdLoadFailure(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ad_multi_request_failure",
        checkoutTelemetries = { checkoutTelemetries(it, "ad_multi_request_failure", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

internal suspend fun DefaultPendingTelemetryDataSource.batchUploadMultiAdLoadSuccess(
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    return batchUploadTelemetryEvents(
        type = "ad_multi_request_success",
        checkoutTelemetries = { checkoutTelemetries(it, "ad_multi_request_success", PendingTelemetryDataSource.BATCH_SIZE) },
        uploadFunction = uploadFunction,
    )
}

/**
 * Returns the number of distinct ids checked back in during this run, not the number uploaded, so
 * a run where every batch succeeds returns 0.
 */
private suspend fun DefaultPendingTelemetryDataSource.batchUploadTelemetryEvents(
    type: String,
    checkoutTelemetries: suspend (Set<String>) -> List<PendingTelemetry>,
    uploadFunction: suspend (List<PendingTelemetry>) -> KxsAdsTelemetryResponse,
): Int {
    // Ids of telemetries checked back in after a failed upload; its size is returned
    val inFlightSet = mutableSetOf<String>()
    var telemetries: List<PendingTelemetry>

    do {

        // The growing set goes into each checkout, so later fetches in the same run receive the
        // ids already checked back in.
        telemetries = checkoutTelemetries(inFlightSet)
        logger.v { "Pending Telemetry fetched: $type - $telemetries" }
        // An empty batch is the only way out of the loop; as long as checkouts return rows,
        // uploads continue.
        if (telemetries.isEmpty()) break

        // The ids are captured before the upload so the same batch can still be completed or
        // checked in if uploadFunction throws.
        val ids = telemetries.map { it.id }.toTypedArray()

        try {
            val response = uploadFunction(telemetries)
            when (response.status) {
                // Status 0 completes the batch. A status other than 0 or 1 neither completes nor
                // checks in the batch, and the loop moves on to the next checkout.
                0 -> {
                    completeTelemetries(ids, type)
                }
                1 -> {
                    checkInTelemetries(ids, type)
                    // Because this is a set, the count stays distinct: if batch a, b, c is checked
                    // in and later a again, the set holds three ids and 3 is returned.
                    inFlightSet.addAll(ids)
                }
            }
        } catch (ex: Exception) {
            logger.e(ex) { "Error uploading telemetry" }
            // A thrown upload is handled like status 1, so the batch is checked back in and
            // counted rather than left checked out.
            checkInTelemetries(ids, type)
            inFlightSet.addAll(ids)
        }
    } while (true)

    return inFlightSet.size
}
