package app.config;

import com.caltano.platform.framework.config.SupportedSearchType;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SupportedSearchTypesSupplier implements Function0 {
  @Override
  public final Object invoke() {
    // There is no kind here; every call lists Coupons then Products.
    return CollectionsKt.listOf(
      new SupportedSearchType[]{
SupportedSearchType.Coupons,
        SupportedSearchType.Products
      });

  }
}
