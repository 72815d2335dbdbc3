package com.caltano.platform.feature.identity.presentation.completeshopperaccount

/**
 * Why saving the shopper's profile failed; the screens show one generic message for it.
 */
sealed class CompleteShopperAccountSignUpError {
    data object Generic : CompleteShopperAccountSignUpError()
}
