package com.caltano.platform.framework.scan

/**
 * Sealed, so a when over ScanError must handle every case; ProductNotFound is the only one.
 */
sealed class ScanError {
    data class ProductNotFound(
        val message: String? = null,
    ): ScanError()
}
