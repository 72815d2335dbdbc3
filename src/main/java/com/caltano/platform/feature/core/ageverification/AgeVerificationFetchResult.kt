/*
 * Reads back the result last cached by ageVerificationStoreResult, and returns
 * AgeVerificationError.Error when nothing has been stored yet.
 */
package com.caltano.platform.feature.core.ageverification

import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult
import com.caltano.platform.framework.outcome.Outcome

internal fun DefaultAgeVerificationInteractor.ageVerificationFetchResult(): Outcome<AgeVerifiedResult, AgeVerificationError> {
    val result = ageVerifiedResult
    return if (result != null) {
        Outcome.Success(result)
    } else {
        Outcome.Error(AgeVerificationError.Error)
    }
}
