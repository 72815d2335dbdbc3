/*
 * Builds a ProductsConfiguration from optional overrides held in public nullable fields. Each
 * setting is taken from its field when the field is non-null and otherwise from the same getter on
 * a new no-argument ProductsConfiguration. Booleans and the Integer are unboxed only after that
 * null check, and the String and FlagIconConfiguration references are passed unchanged. The
 * builder keeps no other state, so it can be reused after changing fields.
 */
package com.caltano.platform.framework.config;

import org.jetbrains.annotations.NotNull;

public final class ProductsConfigurationBuilder {
  public Boolean productPricingEnabled;
  public Boolean qualifyingCouponsEnabled;
  public Boolean qualifyingRebatesEnabled;
  public Boolean productEligibilitiesEnabled;
  public String productCategoryMenuNodeId;
  /**
   * When set, this value is unboxed with intValue(), and no range check happens here, so a zero or
   * negative size reaches the constructor as given.
   */
  public Integer productCategoryPreviewSize;
  public FlagIconConfiguration flagIconConfiguration;
  public Boolean productSearchCategoryBatchingEnabled;
  public Boolean interactiveContentEnabled;
  public Boolean productFilteringEnabled;
  public Boolean productPriceHighlightedEnabled;

  /**
   * Each of the eleven arguments is resolved on its own, in constructor order, so a partially
   * filled builder mixes explicit values with defaults. For example, productCategoryPreviewSize =
   * 6 with productCategoryMenuNodeId null yields 6 and the default node id. Every null field
   * builds a separate default ProductsConfiguration just to read one getter. An explicit false is
   * kept rather than replaced, because only null triggers the fallback.
   */
  @NotNull
  public final ProductsConfiguration build() {
    return new ProductsConfiguration(
        productPricingEnabled != null ? productPricingEnabled.booleanValue()
            : new ProductsConfiguration().getProductPricingEnabled(),
        qualifyingCouponsEnabled != null ? qualifyingCouponsEnabled.booleanValue()
            : new ProductsConfiguration().getQualifyingCouponsEnabled(),
        qualifyingRebatesEnabled != null ? qualifyingRebatesEnabled.booleanValue()
            : new ProductsConfiguration().getQualifyingRebatesEnabled(),
        productEligibilitiesEnabled != null ? productEligibilitiesEnabled.booleanValue()
            : new ProductsConfiguration().getProductEligibilitiesEnabled(),
        productCategoryMenuNodeId != null ? productCategoryMenuNodeId
            : new ProductsConfiguration().getProductCategoryMenuNodeId(),
        productCategoryPreviewSize != null ? productCategoryPreviewSize.intValue()
            : new ProductsConfiguration().getProductCategoryPreviewSize(),
        flagIconConfiguration != null ? flagIconConfiguration
            : new ProductsConfiguration().getFlagIconConfiguration(),
        productSearchCategoryBatchingEnabled != null
            ? productSearchCategoryBatchingEnabled.booleanValue()
            : new ProductsConfiguration().getProductSearchCategoryBatchingEnabled(),
        interactiveContentEnabled != null ? interactiveContentEnabled.booleanValue()
            : new ProductsConfiguration().getInteractiveContentEnabled(),
        productFilteringEnabled != null ? productFilteringEnabled.booleanValue()
            : new ProductsConfiguration().getProductFilteringEnabled(),
        productPriceHighlightedEnabled != null ? productPriceHighlightedEnabled.booleanValue()
            : new ProductsConfiguration().getProductPriceHighlightedEnabled()
    );
  }
}
