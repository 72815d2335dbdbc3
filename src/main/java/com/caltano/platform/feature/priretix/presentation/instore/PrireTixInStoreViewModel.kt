package com.caltano.platform.feature.priretix.presentation.instore

import com.caltano.platform.framework.mvi.MviViewModel

/** The in-store tab of the ways-to-shop screen: stores near the home store's zip code. */
interface PrireTixInStoreViewModel :
    MviViewModel<PrireTixInStoreArguments, PrireTixInStoreIntent, PrireTixInStoreViewState, PrireTixInStoreExternalEvent>
