package com.caltano.platform.framework.scan

import com.caltano.platform.data.products.impl.DefaultProductsRepository
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultScanInteractor(
    private val productsRepository: DefaultProductsRepository,
) {
    val barcodeState = MutableStateFlow("")
    /**
     * Every failure from the data source becomes ProductNotFound, whatever its cause, and the
     * original error is dropped.
     */
    suspend fun lookUpBarcode(barcode: String) =
        productsRepository.productsDataSource.getProductByBarcode(barcode).mapError {
            ScanError.ProductNotFound()
        }
}
