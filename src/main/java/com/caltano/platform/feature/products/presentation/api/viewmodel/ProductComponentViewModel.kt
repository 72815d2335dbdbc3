package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.framework.mvi.MviViewModel

/** The product cards shown inside other screens: list and cart state, add to list or cart. */
interface ProductComponentViewModel :
    MviViewModel<ProductComponentArguments, ProductComponentIntent, ProductComponentViewState<*>, ProductComponentExternalEvent>
