/*
 * Carries the title given to the on-sale-for-you screen when it opens.
 */
package com.caltano.platform.feature.products.presentation.onsaleforyou

import com.caltano.platform.framework.mvi.Arguments

data class OnSaleForYouArguments(
    val title: String
) : Arguments
