package com.caltano.platform.feature.core.taxonomy.model

/**
 * What a taxonomy node groups; a type the app does not know is Unknown.
 */
enum class TaxonomyNodeType {
    Product,
    Coupon,
    Unknown,
}
