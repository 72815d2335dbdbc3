package com.caltano.platform.feature.core.ageverification.models

/**
 * What the shopper's age check found: 21 or over (or no birth date on the account) grants access.
 */
sealed class AgeVerifiedResult {
    data object AccessGranted : AgeVerifiedResult()

    data object AccessForbidden : AgeVerifiedResult()
}
