package com.caltano.platform.feature.core.ageverification

import com.caltano.platform.data.ageverification.impl.DefaultAgeVerificationLocalDataSource
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult
import com.caltano.platform.framework.data.dfd.DataFetchDelegate

/**
 * The shopper's age check: worked out from the account's birth date once, then kept in the local
 * data source for the rest of the session.
 */
class DefaultAgeVerificationInteractor(
    private val ageVerificationDataSource: DefaultAgeVerificationLocalDataSource,
    internal val shopperAccountInteractor: ShopperAccountInteractor,
) {
    internal var ageVerifiedResult: AgeVerifiedResult?
        get() = ageVerificationDataSource.ageVerifiedResult
        set(value) {
            ageVerificationDataSource.ageVerifiedResult = value
        }

    val ageVerifiedResultStore = DataFetchDelegate<Unit, AgeVerifiedResult, AgeVerificationError>(
        fromRemote = { ageVerificationFetchDelete() },
        localFetcher = { ageVerificationFetchResult() },
        localWriter = { _, result -> ageVerificationStoreResult(result) },
    )
}
