/*
 * Calls the receipt-scanner service for the loading animation, the user's lock state and receipt
 * uploads, and returns each result as an Outcome. Each method takes the API's Outcome, parses a
 * successful body into a response DTO, and turns an exception thrown during that work into an
 * unknown error.
 */
package com.caltano.platform.data.bralevo.impl

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.parseAsDto
import com.caltano.platform.swiftlyservice.bralevo.model.LoadingWidgetResponse
import com.caltano.platform.swiftlyservice.bralevo.model.UserInfoResponse
import com.caltano.platform.swiftlyservice.bralevo.model.ReceiptUploadRequest
import com.caltano.platform.swiftlyservice.bralevo.model.ReceiptUploadResponse
import com.caltano.platform.swiftlyservice.bralevo.api.OfferDataDto
import com.caltano.platform.domain.loyalty.models.OfferData
import java.io.File
import java.util.Base64
import app.bannerlist.LoadingWidgetAnimationMapper

internal class DefaultBraleVoRemoteDataSource(private val braleVoApi: DefaultBraleVoApi) {

    // A failure while parsing the response becomes an unknown error.
    suspend fun getAnimation() =
        braleVoApi.scanRoutesApi.receiptScannerApiScanLoadingWidgetGet()
            .let { outcome ->
                try {
                    // The try covers only the parse; the animation mapper applied afterwards is
                    // outside it, so an exception from the mapper is not caught here.
                    outcome.mapSuccess { it.parseAsDto<LoadingWidgetResponse>() }
                } catch (e: Exception) {
                    Outcome.Error(Error.Unknown(e))
                }
            }
            .mapSuccess(LoadingWidgetAnimationMapper)

    /**
     * Succeeds with true only when the parsed isLocked is exactly true; a null or false value
     * gives false.
     */
    suspend fun isReceiptSubmissionLocked() =
        braleVoApi.scanRoutesApi.receiptScannerApiScanUserGet()
            .let { outcome ->
                try {
                    outcome.mapSuccess { it.parseAsDto<UserInfoResponse>() }
                } catch (e: Exception) {
                    Outcome.Error(Error.Unknown(e))
                }
            }
            .mapSuccess { it.isLocked == true }

    /**
     * Sends the photos at [imagePaths] as one receipt for [offerData]; a photo that can't be read,
     * like a reply that doesn't parse, is an unknown error.
     */
    suspend fun uploadReceipt(imagePaths: List<String>, offerData: OfferData?): Outcome<ReceiptUploadResponse, Error> =
        try {
            // Each photo is read whole and Base64-encoded in memory before the request is built. A
            // null offerData sends no offer, and an offer without a type sends a null type.
            val request = ReceiptUploadRequest(
                offerData = offerData?.let { OfferDataDto(it.offerId, it.offerType?.value) },
                images = imagePaths.map { Base64.getEncoder().encodeToString(File(it).readBytes()) },
            )
            // The try also spans this network call, so any exception it throws becomes an unknown
            // error as well.
            braleVoApi.receiptScannerApi.receiptScannerApiReceiptsPost(request).mapSuccess { it.parseAsDto<ReceiptUploadResponse>() }
        } catch (e: Exception) {
            Outcome.Error(Error.Unknown(e))
        }
}
