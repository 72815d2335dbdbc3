/*
 * A zero-argument function that picks its result by kind. Kind 0 builds a three-entry list, 1
 * gives the Center footer alignment serializer, 2 a back-navigation event serializer, and any
 * other kind Unit.
 */
package app.config;

import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoExternalEvent;
import com.caltano.platform.framework.config.SelroLinType;
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SelroLinTypesSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public SelroLinTypesSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        // Each call builds a new list and a new Shop entry around a fixed URL string, followed by
        // the Coupons and Products singletons in that order.
        return CollectionsKt.listOf(
      new SelroLinType[]{
new SelroLinType.Shop("https://store.example/wcp/groceries-delivered/"),
        SelroLinType.Coupons.INSTANCE,
        SelroLinType.Products.INSTANCE
      });

case 1:
        return SwiftlySectionViewState.FooterAlignment.Center.INSTANCE.serializer();

case 2:
        return UploadBraleVoExternalEvent.UploadReceiptBackNavigation.INSTANCE.serializer();

default:
        return Unit.INSTANCE;

    }
  }
}
