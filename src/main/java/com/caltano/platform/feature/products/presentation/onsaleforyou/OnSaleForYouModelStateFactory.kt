package com.caltano.platform.feature.products.presentation.onsaleforyou

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/** No title, no store and no cards until attached and loaded. */
object OnSaleForYouModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState =
        OnSaleForYouModelState(CommonState(), CommonViewState(), "", null, emptyList())
}
