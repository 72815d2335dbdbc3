package com.caltano.platform.domain.bralevo.repository

import com.caltano.platform.data.bralevo.impl.DefaultBraleVoLocalDataSource
import com.caltano.platform.data.bralevo.impl.DefaultBraleVoRemoteDataSource

/**
 * Receipt scanning data: the loading animation (remote, with its URL kept locally) and whether the
 * shopper may submit receipts now.
 */
class DefaultBraleVoRepository internal constructor(
    internal val remoteDataSource: DefaultBraleVoRemoteDataSource,
    internal val localDataSource: DefaultBraleVoLocalDataSource,
) {
    suspend fun isReceiptSubmissionLocked() = remoteDataSource.isReceiptSubmissionLocked()
}
