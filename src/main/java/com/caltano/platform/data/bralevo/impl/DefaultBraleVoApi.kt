package com.caltano.platform.data.bralevo.impl

import com.caltano.platform.swiftlyservice.bralevo.api.ReceiptScannerApi
import com.caltano.platform.swiftlyservice.bralevo.api.ScanRoutesApi

/** The receipt scanner service's two API clients, held together for the data sources. */
class DefaultBraleVoApi(
    val receiptScannerApi: ReceiptScannerApi,
    val scanRoutesApi: ScanRoutesApi,
)
