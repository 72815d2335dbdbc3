package com.caltano.platform.feature.priretix.presentation.instore

import com.caltano.platform.framework.mvi.Arguments

/** The in-store tab takes no arguments of its own. */
data object PrireTixInStoreArguments : Arguments
