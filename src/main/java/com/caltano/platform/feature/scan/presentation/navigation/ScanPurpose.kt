package com.caltano.platform.feature.scan.presentation.navigation

/**
 * What a scanned code is for; travels by name as the scanner route's scanScreenIntent.
 */
enum class ScanPurpose {
    AnyCode,
    Loyalty,
    LoyaltyCard,
    Product,
    ProductSearch,
    ReturnScannedData,
}
