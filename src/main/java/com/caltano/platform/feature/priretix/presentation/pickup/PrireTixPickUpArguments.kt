package com.caltano.platform.feature.priretix.presentation.pickup

import com.caltano.platform.framework.mvi.Arguments

/** The pickup tab takes no arguments of its own. */
data object PrireTixPickUpArguments : Arguments
