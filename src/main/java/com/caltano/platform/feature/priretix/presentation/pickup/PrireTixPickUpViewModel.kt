package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.framework.mvi.MviViewModel

/** The pickup tab of the ways-to-shop screen: pickup stores near the home store's zip code. */
interface PrireTixPickUpViewModel :
    MviViewModel<PrireTixPickUpArguments, PrireTixPickUpIntent, PrireTixPickUpViewState, PrireTixPickUpExternalEvent>
