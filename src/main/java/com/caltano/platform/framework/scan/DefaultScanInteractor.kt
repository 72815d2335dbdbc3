package com.caltano.platform.framework.scan

import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.framework.errors.Error
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultScanInteractor(
    private val productsRepository: DefaultProductsRepository,
) {
    val barcodeState = MutableStateFlow("")
    /**
     * Not found, a refused request and a server error become ProductNotFound; any other failure,
     * such as no network, keeps its error in GenericError.
     */
    suspend fun lookUpBarcode(barcode: String) =
        productsRepository.productsDataSource.getProductByBarcode(barcode).mapError { error ->
            when (error) {
                Error.Server, Error.NotFound, is Error.Request -> ScanError.ProductNotFound()
                else -> ScanError.GenericError(error)
            }
        }
}
