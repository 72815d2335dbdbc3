package com.caltano.platform.feature.products.presentation.categorypreview

/**
 * Carries both the category id and its name, not just the id.
 */
data class DidClickViewAll(
    val categoryId: String,
    val categoryName: String,
) : CategoryPreviewExternalEvent()
