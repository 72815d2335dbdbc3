/*
 * Registers the cart and checkout view model definitions in one Koin module, and declares small
 * string callbacks.
 */
package app.cart.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// cart
val cartKoinModule = module {
    // Cart
    viewModel(definition = cartViewModelDefinition)

    viewModel(definition = cartCheckoutViewModelDefinition)
}

/**
 * Invokes the given emitter once with the fixed text OfferAction.
 */
val emitOfferAction: ((String) -> Unit) -> Unit = { emit ->
    emit("OfferAction")
}

val noOpCartTextHandler: (String) -> Unit = {}

val noOpCartLabelHandler: (String) -> Unit = {}
