package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.MviViewModel

/** The products tab of the flyer details screen. */
interface FlyerProductsViewModel :
    MviViewModel<FlyerProductsArguments, FlyerProductsIntent, FlyerProductsViewState, FlyerProductsExternalEvent>
