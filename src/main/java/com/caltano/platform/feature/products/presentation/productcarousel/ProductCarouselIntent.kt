/*
 * Defines UpcsChanged, the only intent; it replaces the UPC list and triggers a reload.
 */
package com.caltano.platform.feature.products.presentation.productcarousel

import com.caltano.platform.framework.mvi.Intent

class ProductCarouselIntent {
    data class UpcsChanged(val upcs: List<String>) : Intent
}
