package app.config;

import kotlin.jvm.functions.Function0;

public final class RootCategoryIdKeySupplier implements Function0 {
  @Override
  public final Object invoke() {
    // Every call returns the same interned String literal.
    return "Product/RootCategoryId";
  }
}
