package com.caltano.platform.feature.products.presentation.productdetailsscreen

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

/**
 * A product's screen: its core (price, offers, add to list or cart), its qualifying coupons and the
 * current store.
 */
interface ProductDetailsScreenViewModel : ScreenViewModel<
    ProductDetailsScreenArguments,
    ProductDetailsScreenIntent,
    ProductDetailsScreenViewState,
    ProductDetailsScreenExternalEvent,
    >

/**
 * Keeps the product details view model for Android, delegating the MVI contract to it.
 */
class AndroidProductDetailsScreenViewModel(vm: ProductDetailsScreenViewModel) :
    ProductDetailsScreenViewModel,
    MviViewModelWrapper<ProductDetailsScreenArguments, ProductDetailsScreenIntent, ProductDetailsScreenViewState, ProductDetailsScreenExternalEvent>(vm)

/**
 * The screen has no intents of its own; back and refresh come as common intents.
 */
sealed class ProductDetailsScreenIntent : Intent

sealed class ProductDetailsScreenExternalEvent : ExternalEvent {
    data object DidGoToStoreLocator : ProductDetailsScreenExternalEvent()

    data object DidClickSignUp : ProductDetailsScreenExternalEvent()
}
