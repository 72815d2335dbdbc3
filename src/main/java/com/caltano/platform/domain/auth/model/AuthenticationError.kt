package com.caltano.platform.domain.auth.model

/**
 * Why an account step of the sign-in failed.
 */
sealed class AuthenticationError {
    sealed class ShopperAccountError : AuthenticationError() {
        data class ServiceError(val throwable: Throwable) : ShopperAccountError()
    }
}
