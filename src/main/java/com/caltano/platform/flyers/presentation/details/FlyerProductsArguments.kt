/*
 * Carries the store id that the products section is opened with.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.Arguments

data class FlyerProductsArguments(val storeId: String) : Arguments
