/*
 * Gives callers the receipt-scan operations: each suspend call switches to the dispatcher passed
 * to the base class, then delegates to the repository. It also holds shared state for callers: an
 * upload progress flow that starts at UploadProgress.instance, and a last-used time.
 */
package com.caltano.platform.domain.bralevo

import app.data.callbacks.ScopeFactory
import com.caltano.platform.domain.bralevo.models.UploadProgress
import com.caltano.platform.domain.bralevo.repository.DefaultBraleVoRepository
import com.caltano.platform.framework.BaseInteractor
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import com.caltano.platform.domain.loyalty.models.OfferData

class DefaultBraleVoInteractor(
    private val braleVoRepository: DefaultBraleVoRepository,
    coroutineDispatcher: CoroutineDispatcher,
    systemTimeProvider: SystemTimeProvider,
) : BaseInteractor(coroutineDispatcher) {

    /**
     * This scope is built from the same dispatcher that the repository calls run on.
     */
    val scope = ScopeFactory.createScope(coroutineDispatcher)

    val progress = MutableStateFlow(UploadProgress.instance)

    /** Where screens ask whether receipt submission is locked for the shopper. */
    val receiptSubmissionLockSource: DefaultBraleVoRepository = braleVoRepository

    /**
     * Holds the clock reading from when the interactor was constructed; nothing in this class
     * updates it.
     */
    val dateLastUsedMs = MutableStateFlow(systemTimeProvider.currentTimeMillis())

    suspend fun getAnimation() = withContext(dispatcher) { braleVoRepository.getAnimation() }

    /** Submits the photos at [imagePaths] as one receipt for [offerData]. */
    suspend fun uploadReceipt(imagePaths: List<String>, offerData: OfferData?) =
        withContext(dispatcher) { braleVoRepository.uploadReceipt(imagePaths, offerData) }
}
