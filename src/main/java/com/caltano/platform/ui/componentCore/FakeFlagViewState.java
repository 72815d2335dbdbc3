/*
 * Declares fourteen sample flags: each of seven styles appears once with the ProductCard radius
 * configuration and once with IxmeTor. A label ends in Card or Core to match its radius, and the
 * shown text depends only on the style, so both couponExpiresCard and couponExpiresCore read Ends
 * Soon. The two groups list the styles in the same order, with the ProductCard group first.
 */
package com.caltano.platform.ui.componentCore;

import com.caltano.platform.resources.images.SemanticIcon;

/**
 * Sample flags covering each style twice, first with the ProductCard radius and then with the
 * IxmeTor radius, in matching order.
 */
public abstract class FakeFlagViewState {
    // The trailing mask and null marker select Kotlin default parameter values.
    public static final SwiftlyFlagViewState couponExpiresCard = new SwiftlyFlagViewState("Coupon Expires Card", "Ends Soon", null, SwiftlyFlagStyle.CouponExpires, SwiftlyFlagRadiusConfiguration.ProductCard);
    public static final SwiftlyFlagViewState couponFeaturedCard = new SwiftlyFlagViewState("Coupon Featured Card", "Featured", null, SwiftlyFlagStyle.CouponFeatured, SwiftlyFlagRadiusConfiguration.ProductCard);
    /**
     * Arguments run label, text, icon, style and then radius configuration.
     */
    public static final SwiftlyFlagViewState couponNewCard = new SwiftlyFlagViewState("Coupon New Card", "New", null, SwiftlyFlagStyle.CouponNew, SwiftlyFlagRadiusConfiguration.ProductCard);
    public static final SwiftlyFlagViewState productAttributeCard = new SwiftlyFlagViewState("Product Attribute Card", "Attribute", null, SwiftlyFlagStyle.ProductAttribute, SwiftlyFlagRadiusConfiguration.ProductCard);
    public static final SwiftlyFlagViewState productCurrencyCard = new SwiftlyFlagViewState("Product Currency Card", "Currency", null, SwiftlyFlagStyle.ProductCurrency, SwiftlyFlagRadiusConfiguration.ProductCard);
    /**
     * Only the two ProductLoyalty samples pass an icon, CashBack; every other flag passes null in
     * that slot.
     */
    public static final SwiftlyFlagViewState productLoyaltyCard = new SwiftlyFlagViewState("Product Loyalty Card", "Loyalty", SemanticIcon.CashBack, SwiftlyFlagStyle.ProductLoyalty, SwiftlyFlagRadiusConfiguration.ProductCard);
    public static final SwiftlyFlagViewState productSaleCard = new SwiftlyFlagViewState("Product Sale Card", "Sale", null, SwiftlyFlagStyle.ProductSale, SwiftlyFlagRadiusConfiguration.ProductCard);
    /**
     * The IxmeTor group starts here and repeats the ProductCard group entry for entry, changing
     * only the label suffix and the last argument, so a new style needs one entry in each group to
     * keep them matched.
     */
    public static final SwiftlyFlagViewState couponExpiresCore = new SwiftlyFlagViewState("Coupon Expires Core", "Ends Soon", null, SwiftlyFlagStyle.CouponExpires, SwiftlyFlagRadiusConfiguration.IxmeTor);
    public static final SwiftlyFlagViewState couponFeaturedCore = new SwiftlyFlagViewState("Coupon Featured Core", "Featured", null, SwiftlyFlagStyle.CouponFeatured, SwiftlyFlagRadiusConfiguration.IxmeTor);
    public static final SwiftlyFlagViewState couponNewCore = new SwiftlyFlagViewState("Coupon New Core", "New", null, SwiftlyFlagStyle.CouponNew, SwiftlyFlagRadiusConfiguration.IxmeTor);
    public static final SwiftlyFlagViewState productAttributeCore = new SwiftlyFlagViewState("Product Attribute Core", "Attribute", null, SwiftlyFlagStyle.ProductAttribute, SwiftlyFlagRadiusConfiguration.IxmeTor);
    public static final SwiftlyFlagViewState productCurrencyCore = new SwiftlyFlagViewState("Product Currency Core", "Currency", null, SwiftlyFlagStyle.ProductCurrency, SwiftlyFlagRadiusConfiguration.IxmeTor);
    /**
     * Keeps the CashBack icon so the loyalty pair differs only in label and radius, like every
     * other pair.
     */
    public static final SwiftlyFlagViewState productLoyaltyCore = new SwiftlyFlagViewState("Product Loyalty Core", "Loyalty", SemanticIcon.CashBack, SwiftlyFlagStyle.ProductLoyalty, SwiftlyFlagRadiusConfiguration.IxmeTor);
    public static final SwiftlyFlagViewState productSaleCore = new SwiftlyFlagViewState("Product Sale Core", "Sale", null, SwiftlyFlagStyle.ProductSale, SwiftlyFlagRadiusConfiguration.IxmeTor);
}
