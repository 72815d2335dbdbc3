package com.caltano.platform.framework.scan

import com.caltano.platform.framework.errors.Error

/**
 * Sealed, so a when over ScanError must handle every case.
 */
sealed class ScanError {
    data class ProductNotFound(
        val message: String? = null,
    ): ScanError()

    /** A lookup that failed for another reason, such as no network. */
    data class GenericError(val error: Error) : ScanError()
}
