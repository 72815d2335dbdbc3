/*
 * Holds the refresh intent, which carries product UPCs as a list of lists.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.Intent

sealed class FlyerProductsIntent : Intent {
    data class OnRefresh(
        val productUpcs: List<List<String>>
    ) : FlyerProductsIntent()
}
