/*
 * Puts each flag sample behind an enum entry for previews, reading the FakeFlagViewState property
 * of the matching name.
 */
package com.caltano.platform.ui.componentCore

/**
 * The Flag previews' samples: one entry per sample view state of [FakeFlagViewState].
 */
enum class FakeSwiftlyFlagViewState(override val viewState: SwiftlyFlagViewState) : ViewStateFake<SwiftlyFlagViewState> {
    /**
     * The first seven entries are the Card forms of seven flags: three coupon flags and four
     * product flags.
     */
    CouponExpiresCard(FakeFlagViewState.couponExpiresCard),
    CouponFeaturedCard(FakeFlagViewState.couponFeaturedCard),
    CouponNewCard(FakeFlagViewState.couponNewCard),
    ProductAttributeCard(FakeFlagViewState.productAttributeCard),
    ProductCurrencyCard(FakeFlagViewState.productCurrencyCard),
    ProductLoyaltyCard(FakeFlagViewState.productLoyaltyCard),
    ProductSaleCard(FakeFlagViewState.productSaleCard),
    /**
     * The Core entries repeat the same seven flags in the same order as the Card list.
     */
    CouponExpiresCore(FakeFlagViewState.couponExpiresCore),
    CouponFeaturedCore(FakeFlagViewState.couponFeaturedCore),
    CouponNewCore(FakeFlagViewState.couponNewCore),
    ProductAttributeCore(FakeFlagViewState.productAttributeCore),
    ProductCurrencyCore(FakeFlagViewState.productCurrencyCore),
    ProductLoyaltyCore(FakeFlagViewState.productLoyaltyCore),
    ProductSaleCore(FakeFlagViewState.productSaleCore),
}
