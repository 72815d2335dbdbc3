package com.caltano.platform.feature.core.ageverification

/**
 * What a submitted age check ends in when the account answers: the shopper is over 21, or not.
 */
enum class SubmitAgeVerificationResult {
    Over21Success,
    Under21,
}
