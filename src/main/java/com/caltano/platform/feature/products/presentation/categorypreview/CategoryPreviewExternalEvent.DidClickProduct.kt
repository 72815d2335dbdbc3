package com.caltano.platform.feature.products.presentation.categorypreview

/**
 * External event that carries only the clicked product's id.
 */
data class DidClickProduct(val productId: String): CategoryPreviewExternalEvent()
