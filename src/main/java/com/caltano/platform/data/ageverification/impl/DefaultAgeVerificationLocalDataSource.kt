package com.caltano.platform.data.ageverification.impl

import com.caltano.platform.feature.core.ageverification.models.AgeVerifiedResult

/**
 * Holds the shopper's last age check result in memory for the session; null until one is stored.
 */
class DefaultAgeVerificationLocalDataSource {
    var ageVerifiedResult: AgeVerifiedResult? = null
}
