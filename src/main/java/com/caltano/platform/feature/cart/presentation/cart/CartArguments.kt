package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.framework.mvi.Arguments

/**
 * The cart screen takes no arguments.
 */
data object CartArguments : Arguments
