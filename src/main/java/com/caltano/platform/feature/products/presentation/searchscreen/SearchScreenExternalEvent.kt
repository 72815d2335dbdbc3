/*
 * Lists the events the search screen emits for the host to handle, such as navigation, sign-up,
 * product and ad selection.
 */
package com.caltano.platform.feature.products.presentation.searchscreen

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

sealed class SearchScreenExternalEvent : ExternalEvent {

    internal data object DidClickSignUp : SearchScreenExternalEvent()
    internal data object DidGoToStoreLocator : SearchScreenExternalEvent()
    internal data object DidClickBrowseCoupons : SearchScreenExternalEvent()

    internal data class DidClickProduct(val productId:String): SearchScreenExternalEvent()

    /**
     * The three ad fields are copied one-to-one from the search child's ad click event.
     */
    internal data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType
    ) : SearchScreenExternalEvent()
}
