package com.caltano.platform.feature.order.presentation

import com.caltano.platform.feature.bannerlist.presentation.BannerListResourceProvider

/** The order feature's part in the banner list's resource providers. */
class OrderBannerListResourceProvider : BannerListResourceProvider
