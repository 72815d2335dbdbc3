package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Product list by UPC. storeId may be null, and equality compares both fields.
 */
public data class ViewAllProducts(
    val storeId: String?,
    val upcs: List<String>,
) : FlyerFullscreenScreen(ScreenName.FlyerTapProductList)
