package com.caltano.platform.feature.priretix.presentation.delivery

import com.caltano.platform.framework.mvi.Arguments

/** The delivery tab takes no arguments of its own. */
data object PrireTixDeliveryArguments : Arguments
