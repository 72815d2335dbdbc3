package com.caltano.platform.flyers.presentation.allproducts

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/** A flyer's products, all of them; its product cards are its child's. */
interface ViewAllProductsViewModel :
    ScreenViewModel<ViewAllProductsArguments, Intent, ViewAllProductsViewState, ExternalEvent>

/** Android wrapper of the all-products view model; every member is delegated to vm. */
class AndroidViewAllProductsViewModel(vm: ViewAllProductsViewModel) :
    MviViewModelWrapper<ViewAllProductsArguments, Intent, ViewAllProductsViewState, ExternalEvent>(vm),
    ViewAllProductsViewModel by vm
