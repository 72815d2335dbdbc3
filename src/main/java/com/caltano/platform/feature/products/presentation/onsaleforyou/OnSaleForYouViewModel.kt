package com.caltano.platform.feature.products.presentation.onsaleforyou

import com.caltano.platform.framework.mvi.MviViewModel

/** The home store's on-sale products for the shopper, shown as one list on the home page. */
internal interface OnSaleForYouViewModel :
    MviViewModel<OnSaleForYouArguments, Nothing, OnSaleForYouViewState, OnSaleForYouExternalEvent>
