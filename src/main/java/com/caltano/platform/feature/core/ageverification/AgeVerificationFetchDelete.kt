/*
 * Loads the shopper account and turns it into an age-verification result, with 21 as the
 * threshold. A birthdate that makes the shopper younger than 21 gives AccessForbidden. A missing
 * account, a missing birthdate or an age of 21 or more gives AccessGranted. A failed account load
 * becomes AccountError.
 */
package com.caltano.platform.feature.core.ageverification

import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.yearsUntil

internal suspend fun DefaultAgeVerificationInteractor.ageVerificationFetchDelete(): Outcome<AgeVerifiedResult, AgeVerificationError> {
    return shopperAccountInteractor.getShopperAccount()
        .flatMap(
            { account ->
                val birthdate = account?.attributes?.dob
                val age = if (birthdate != null) {
                    val now = Clock.System.now()
                    val timeZone = TimeZone.currentSystemDefault()
                    // Full years between the birthdate and today's date in the system time zone
                    birthdate.yearsUntil(now.toLocalDateTime(timeZone).date)
                } else {
                    null
                }
                // Only full years count, so a shopper one day before their 21st birthday has age
                // 20 and is forbidden, while on the birthday itself the age is 21 and access is
                // granted. A null age, meaning no birthdate, also falls through to AccessGranted.
                if (age != null && age < 21) {
                    Outcome.Success(AgeVerifiedResult.AccessForbidden)
                } else {
                    Outcome.Success(AgeVerifiedResult.AccessGranted)
                }
            },
            { _ ->
                Outcome.Error(AgeVerificationError.AccountError())
            }
        )
}
