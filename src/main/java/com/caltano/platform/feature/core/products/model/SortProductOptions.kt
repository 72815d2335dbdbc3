package com.caltano.platform.feature.core.products.model

/** How barcode look-ups at a store sort their matches. */
enum class SortProductOptions {
    RELEVANCE,
}
