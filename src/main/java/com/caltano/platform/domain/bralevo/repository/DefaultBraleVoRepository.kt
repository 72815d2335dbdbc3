package com.caltano.platform.domain.bralevo.repository

import com.caltano.platform.data.bralevo.impl.DefaultBraleVoLocalDataSource
import com.caltano.platform.data.bralevo.impl.DefaultBraleVoRemoteDataSource
import com.caltano.platform.domain.bralevo.models.ScanAnimation
import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * Receipt scanning data: the loading animation (remote, with its URL kept locally) and whether the
 * shopper may submit receipts now.
 */
class DefaultBraleVoRepository internal constructor(
    internal val remoteDataSource: DefaultBraleVoRemoteDataSource,
    internal val localDataSource: DefaultBraleVoLocalDataSource,
) {
    suspend fun isReceiptSubmissionLocked() = remoteDataSource.isReceiptSubmissionLocked()

    /** The upload's loading animation: the one kept, or else the service's, kept for next time. */
    suspend fun getAnimation(): Outcome<ScanAnimation, Error> =
        loadAnimationFromLocal().takeIf { it is Outcome.Success }
            ?: fetchAnimationFromRemote().doOnSuccess { saveAnimationUrl(it) }

    suspend fun uploadReceipt(imagePaths: List<String>, offerData: OfferData?) =
        remoteDataSource.uploadReceipt(imagePaths, offerData)
}
