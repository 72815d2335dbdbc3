/*
 * Drives a product carousel on the base MVI model. Arguments or an UpcsChanged intent replace the
 * list of UPCs and clear the stored products. loadData then fetches one product through the
 * interactor and stores it, and mapViewState turns the stored domain products into
 * DisplayedProduct values. All steps share one ProductCarouselModelState. Because products is
 * emptied whenever productsUpcs is replaced, the view state holds nothing from the old UPCs until
 * the new lookup succeeds. The three data lifecycle hooks are left empty.
 */
package com.caltano.platform.feature.products.presentation.productcarousel

import com.caltano.platform.feature.core.products.ProductsInteractor
import com.caltano.platform.feature.core.products.model.Pricing
import com.caltano.platform.feature.core.products.model.PricingError
import com.caltano.platform.feature.core.products.model.PricingTemplate
import com.caltano.platform.feature.products.presentation.model.DisplayedPricing
import com.caltano.platform.feature.products.presentation.model.DisplayedPricingData
import com.caltano.platform.feature.products.presentation.model.DisplayedPricingError
import com.caltano.platform.feature.products.presentation.model.DisplayedPricingTemplate
import com.caltano.platform.feature.products.presentation.model.DisplayedProduct
import com.caltano.platform.feature.products.presentation.model.DisplayedPromotionDetails
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import kotlinx.coroutines.CoroutineDispatcher

class DefaultProductCarouselViewModel(
    private val productsInteractor: ProductsInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies
) : BaseSwiftlyMviModel<ProductCarouselModelState, ProductCarouselArguments, ProductCarouselIntent.UpcsChanged, ProductCarouselViewState, ExternalEvent>(
    singleThreadDispatcher,
    ProductCarouselModelStateFactory,
    viewModelDependencies
) {

    override suspend fun handleIntent(state: ProductCarouselModelState, intent: ProductCarouselIntent.UpcsChanged) {
        when (intent) {
            is ProductCarouselIntent.UpcsChanged -> {
                // The new UPCs and the cleared product list are set in one update, and reloadData
                // is passed as the after step, so it runs only once the new UPCs are in state.
                updateStateAfter(
                    {
                        copy(productsUpcs = intent.upcs, products = emptyList())
                    },
                    after = {
                        reloadData()
                    }
                )
            }
        }
    }

    override suspend fun loadData(reload: Boolean): Outcome<*, *> {
        // With no UPCs nothing is fetched and a Success of Unit is returned, leaving products as
        // the empty list set by the caller or the factory.
        if (modelState.productsUpcs.isEmpty()) {
            return Outcome.Success(Unit)
        }

        val productUpc = modelState.productsUpcs.firstOrNull() ?: ""

        // Only the first UPC of the list is loaded.
        return productsInteractor.getProductByBarcode(productUpc)
            .doOnSuccess { productData ->
                updateState {
                    // Runs only on the success path and replaces the whole list, so products holds
                    // at most one item: for UPCs [A, B], products becomes [product for A] and B is
                    // never looked up.
                    copy(products = listOf(productData))
                }
            }
    }

    /**
     * Builds a new view state from the model state on each call. Each Product is copied field by
     * field into a DisplayedProduct, with its primary image wrapped as the only remote image
     * source, and its pricing is translated by the nested when blocks.
     */
    override fun mapViewState(state: ProductCarouselModelState): ProductCarouselViewState {
        return ProductCarouselViewState(
            products = state.products.map { product ->
                DisplayedProduct(
                    id = product.id,
                    productFlag = product.flag,
                    images = listOf(SwiftlyImageSource.Remote(product.primaryImage)),
                    brand = product.brand,
                    name = product.name,
                    pricing = product.pricing.let { pricing ->
                        when (pricing) {
                            is Pricing.Data -> DisplayedPricing(
                                data = pricing.data.let { data ->
                                    DisplayedPricingData(
                                        text = data.price,
                                        promotionDetails = data.promotion?.let { details ->
                                            DisplayedPromotionDetails(
                                                promo = details.promo,
                                                qualificationInfo = details.qualificationInfo,
                                                validityInfo = details.validityInfo
                                            )
                                        }
                                    )
                                },
                                template = pricing.data.template.let { template ->
                                    when (template) {
                                        // This when has no else branch, so a new PricingTemplate
                                        // value must be mapped here before the code compiles.
                                        PricingTemplate.NewPrice -> DisplayedPricingTemplate.NewPrice
                                        PricingTemplate.OnPromo -> DisplayedPricingTemplate.OnPromo
                                        PricingTemplate.RegPrice -> DisplayedPricingTemplate.RegPrice
                                        PricingTemplate.StackedNewPrice -> DisplayedPricingTemplate.StackedNewPrice
                                        // Unavailable has no displayed template of its own here,
                                        // so it falls back to Text.
                                        PricingTemplate.Unavailable -> DisplayedPricingTemplate.Text
                                    }
                                }
                            )
                            is Pricing.Error -> DisplayedPricing(
                                error = when (pricing.error) {
                                    // The error and the template are chosen by two separate whens
                                    // on the same error. For example, StoreNotSelected maps to
                                    // StoreNotSelected in both, while UnavailableAtStore gives the
                                    // Unavailable error with the Text template.
                                    PricingError.DisabledPricing -> DisplayedPricingError.DisabledPricing
                                    PricingError.StoreNotSelected -> DisplayedPricingError.StoreNotSelected
                                    PricingError.UnavailableAtStore, PricingError.Unavailable -> DisplayedPricingError.Unavailable
                                },
                                template = when (pricing.error) {
                                    // Only StoreNotSelected gets its own template; every other
                                    // error shares Text.
                                    PricingError.StoreNotSelected -> DisplayedPricingTemplate.StoreNotSelected
                                    PricingError.DisabledPricing, PricingError.UnavailableAtStore, PricingError.Unavailable -> {
                                        DisplayedPricingTemplate.Text
                                    }
                                }
                            )
                        }
                    },
                    description = product.description,
                    hasCoupons = product.hasCoupons,
                    aisle = product.aisle,
                    eligibilityCriteria = product.eligibilityCriteria
                )
            },
            commonViewState = mapCommonState(
                state,
                viewModelDependencies.stringProvider
            )
        )
    }

    /**
     * Super runs first, then the argument UPCs replace any earlier ones and products are cleared.
     * Unlike the UpcsChanged branch, this method does not call reloadData itself.
     */
    override fun onAttached(args: ProductCarouselArguments) {
        super.onAttached(args)

        updateState {
            copy(productsUpcs = args.productUpcs, products = emptyList())
        }
    }

    /**
     * These three hooks are overridden with empty bodies, so this model adds no behaviour of its
     * own on load errors, loads or clears.
     */
    override suspend fun onDataLoadError() {
        // NO-OP
    }

    override suspend fun onDataLoaded() {
        // NO-OP
    }

    override suspend fun onDataCleared() {
        // NO-OP
    }
}
