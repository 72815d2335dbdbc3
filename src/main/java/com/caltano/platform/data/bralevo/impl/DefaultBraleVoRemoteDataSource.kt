package com.caltano.platform.data.bralevo.impl

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import mappers.IsReceiptSubmissionLockedSwitchFunction
import app.bannerlist.LoadingWidgetAnimationMapper

internal class DefaultBraleVoRemoteDataSource(private val braleVoApi: DefaultBraleVoApi) {

    // A failure while parsing the response becomes an unknown error.
    suspend fun getAnimation() =
        braleVoApi.scanRoutesApi.receiptScannerApiScanLoadingWidgetGet()
            .let { outcome ->
                try {
                    // Parsing runs inside the try, so a thrown exception comes back as an error
                    // outcome instead of escaping the suspend call.
                    outcome.mapSuccess(GetAnimationParseAsDto())
                } catch (e: Exception) {
                    // Only Exception is caught; other Throwables still propagate to the caller.
                    Outcome.Error(Error.Unknown(e))
                }
            }
            .mapSuccess(LoadingWidgetAnimationMapper(0))

    /**
     * Same pattern as getAnimation: parse failures become unknown errors before the final mapping.
     */
    suspend fun isReceiptSubmissionLocked() =
        braleVoApi.scanRoutesApi.receiptScannerApiScanUserGet()
            .let { outcome ->
                try {
                    outcome.mapSuccess(IsReceiptSubmissionLockedParseAsDto())
                } catch (e: Exception) {
                    Outcome.Error(Error.Unknown(e))
                }
            }
            .mapSuccess(IsReceiptSubmissionLockedSwitchFunction(0))
}
