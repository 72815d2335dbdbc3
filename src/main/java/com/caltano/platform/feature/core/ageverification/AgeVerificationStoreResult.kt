/*
 * Caches the result on the interactor and replaces any earlier one, so ageVerificationFetchResult
 * returns the latest value stored.
 */
package com.caltano.platform.feature.core.ageverification

import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult

internal fun DefaultAgeVerificationInteractor.ageVerificationStoreResult(result: AgeVerifiedResult) {
    ageVerifiedResult = result
}
