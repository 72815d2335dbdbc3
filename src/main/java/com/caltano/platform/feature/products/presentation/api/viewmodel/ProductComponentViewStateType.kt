package com.caltano.platform.feature.products.presentation.api.viewmodel

/** Which card the product component draws its products as. */
enum class ProductComponentViewStateType {
    HProductCard,
    VProductCard,
    IxmeTor,
}
