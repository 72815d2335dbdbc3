package com.caltano.platform.feature.core.ageverification

/**
 * Why no age check result could be had: the account could not be read, or none is stored yet.
 */
sealed class AgeVerificationError {
    data class AccountError(val errorString: String = "NOT IMPLEMENTED") : AgeVerificationError()

    data object Error : AgeVerificationError()
}
